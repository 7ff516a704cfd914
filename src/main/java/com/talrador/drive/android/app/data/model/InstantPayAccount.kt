/*
 * Holds an instant-pay account record decoded by kotlinx.serialization from snake_case JSON keys,
 * with the created and updated timestamps kept as raw strings. getUpdateAt turns the updated
 * string into a Joda DateTime on demand, so a badly formatted value only fails when that method is
 * called.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@Serializable
data class InstantPayAccount(
    val id: Int,
    @SerialName("account_number") val accountNumber: String,
    val status: String,
    @SerialName("created_at") val created: String,
    @SerialName("updated_at") val updated: String,
) : java.io.Serializable {
    // Parses with milliseconds first, then falls back to a pattern without them.
    fun getUpdateAt(): DateTime {
        val fmt1 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        try {
            // withZone keeps the parsed instant and only changes the zone used for field values,
            // here the device's default zone.
            return fmt1.parseDateTime(this.updated).withZone(DateTimeZone.getDefault())
        } catch (e: IllegalArgumentException) {
            val fmt2 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            // If this second pattern also fails, its IllegalArgumentException propagates to the
            // caller.
            return fmt2.parseDateTime(this.updated).withZone(DateTimeZone.getDefault())
        }
    }
}
