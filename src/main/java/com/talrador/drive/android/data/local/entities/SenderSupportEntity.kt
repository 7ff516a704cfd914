/*
 * The sender's support contact named for a gig.
 */
package com.talrador.drive.android.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sender_support")
data class SenderSupportEntity(
    @PrimaryKey
    val gigId: Int = 0,
    val senderSupportName: String? = null,
)
