/*
 * Saves one rating, with its review notes, for a gig as a row through the Room database's delivery
 * rating DAO.
 */
package com.talrador.drive.android.app.data.local

 internal suspend fun TalradorRoomRepository.storeRatingsDetail(gigId: Int, rating: Int, reviewNotes: String) {
    database.deliveryRatingDao().insert(
        DeliveryRating(
            gigId = gigId,
            rating = rating,
            reviewNotes = reviewNotes
        )
    )
}
