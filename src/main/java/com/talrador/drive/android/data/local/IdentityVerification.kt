/*
 * A recipient's identity check for a gig: the name on the id, the birth date, the id type and how it
 * was scanned (gig id second, as TalradorRoomRepository.verifyIdentity passes it).
 */
package com.talrador.drive.android.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "identity_verification")
data class IdentityVerification(
    val recipientIdName: String,
    @PrimaryKey
    val gigId: Int,
    val birthDate: String,
    val idType: String,
    val scanMethod: String,
)
