/*
 * Recipient ID details for a gig; every field has a default, so the no-argument form carries gigId
 * -1.
 */
package com.talrador.drive.android.app.data.local

data class IdScanned(
    val gigId: Int = -1,
    val recipientIdName: String = "",
    val birthDate: String = "",
    val idType: String = "",
    val scanMethod: String = "",
)
