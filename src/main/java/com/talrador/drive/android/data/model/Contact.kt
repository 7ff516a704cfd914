/*
 * Serializable contact record whose fields may all be null. On the wire, kind reads and writes the
 * lowercase names profile, agent or anonymous.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import java.io.Serializable as JavaSerializable

@Serializable
data class Contact(
    val name: String?,
    val email: String?,
    val number: String?,
    val kind: Type?,
) : JavaSerializable {
    @Serializable
    enum class Type {
        @SerialName("profile") PROFILE,
        @SerialName("agent") AGENT,
        @SerialName("anonymous") ANONYMOUS;

        companion object {
            // Matches the wire name ("profile", "agent", "anonymous"); anything else gives null.
            fun fromValue(value: String): Type? =
                runCatching { Json.decodeFromString(serializer(), JsonPrimitive(value).toString()) }.getOrNull()
        }
    }
}
