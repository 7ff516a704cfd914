/*
 * A gig's pickup attempt: whether it was attempted, with the pickup code and comment.
 */
package com.talrador.drive.android.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gig_pickup")
data class GigPickup(
    @PrimaryKey
    val gigId: Int,
    val pickupAttempted: Boolean = false,
    val code: String? = null,
    val comment: String? = null,
)
