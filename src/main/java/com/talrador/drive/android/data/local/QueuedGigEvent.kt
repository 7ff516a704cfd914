/*
 * A gig event that could not be sent, kept on the phone for one gig until it is sent again: its action,
 * where and when it happened.
 */
package com.talrador.drive.android.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "queued_gig_event")
data class QueuedGigEvent(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val gigId: Int,
    val event: String,
    val latitude: Double,
    val longitude: Double,
    val timestamp: String,
)
