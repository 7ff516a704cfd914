/*
 * Holds an instant pay account, decoded from JSON or built from an InstantPayAccountDto. It turns
 * its timestamp strings into display text or a Joda DateTime in the device's default zone.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import com.talrador.drive.android.app.data.model.InstantPayAccount as InstantPayAccountDto
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@Serializable
data class InstantPayAccount(
    val id: Int,
    val accountNumber: String,
    val status: String,
    val created: String? = null,
    val updated: String,
) : java.io.Serializable {
    /**
     * Replaces missing DTO values with -1 or an empty string; only created stays null.
     */
    constructor(dto: InstantPayAccountDto) : this(
        id = dto.id ?: -1,
        accountNumber = dto.accountNumber ?: "",
        status = dto.status ?: "",
        created = dto.created,
        updated = dto.updated ?: ""
    )

    fun formatCreated(): String {
        // Any failure, including a null or non-ISO created value, yields an empty string.
        return try {
            val instant = Instant.parse(created)
            val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())

            val formatter = DateTimeFormatter.ofPattern("h:mm a")
            val timeString = zonedDateTime.format(formatter)
            // The zone name is always English, whatever the device locale.
            val tzAbbrev = zonedDateTime.zone.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)

            "$timeString $tzAbbrev"
        } catch(e: Exception) {
            ""
        }
    }

    fun parseUpdated(): DateTime {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        // Tries the pattern with milliseconds first; on IllegalArgumentException it retries
        // without them, and a failure there propagates to the caller.
        return try {
            formatter.parseDateTime(updated).withZone(DateTimeZone.getDefault())
        } catch(e: IllegalArgumentException) {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .parseDateTime(updated)
                .withZone(DateTimeZone.getDefault())
        }
    }
}
