/*
 * Groups one gig's delivery notes and code strings; every field is required.
 */
package com.talrador.drive.android.app.data.local

data class DeliveryNotes(
    val gigId: Int,
    val deliveryNotes: String,
    val deliveryCode: String,
    val deliveryCodeDisplay: String,
)
