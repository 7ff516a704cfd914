/*
 * Holds one gig's integer rating together with free-text review notes.
 */
package com.talrador.drive.android.app.data.local

data class DeliveryRating(
    val gigId: Int,
    val rating : Int,
    val reviewNotes: String
)
