/*
 * Models an access key read from JSON with kotlinx.serialization, mapping access_id and image_url
 * to Kotlin names, and also implements java.io.Serializable so instances can go through Java
 * serialization.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessKey(
    @SerialName("access_id")
    val id: String? = null,
    val state: State? = null,
    val type: Type = Type.IN_GATE,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val description: String? = null,
    val location: BasicLocation? = null,
) : java.io.Serializable {

    /**
     * Declared in the body rather than the constructor, so this and createdAt are left out of
     * equals, hashCode and copy.
     */
    var hasUnlocked: Boolean = false

    var createdAt: String? = null

    @Serializable
    enum class State {
        CONFIRMED
    }

    @Serializable
    enum class Type {
        IN_GATE
    }

}
