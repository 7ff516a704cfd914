/*
 * Room entity for one chat message, stored with both a raw timestamp and a preformatted timestamp
 * string.
 */
package com.talrador.drive.android.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Message2(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val content: String,
    val sender: String,
    val timestamp: Long,
    val timeStampFormat: String,
    val name: String = "",
) {
    /**
     * Labelled Message in string output.
     */
    override fun toString(): String =
        "Message(id=$id, content=$content, sender=$sender, timestamp=$timestamp, " +
            "timeStampFormat=$timeStampFormat, name=$name)"
}
