/*
 * Posts a sender rating for one gig through the offers API with the stored gig id and body; it
 * returns nothing, and any exception reaches the caller.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.gigs.gigevents.RatingBody

class AddSenderRatingBlock(
    private val repository: GigEventsRepositoryV2,
    private val gigId: Int,
    private val ratingBody: RatingBody,
) {
    suspend operator fun invoke() {
        repository.offersApi.addSenderRating(
            gigId = gigId,
            body = ratingBody,
        )
    }
}
