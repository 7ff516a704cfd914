/*
 * Cancels an offer with a reason body and, on success, removes the offer with that id from the
 * pending offers cache. Any failure is logged to Sentry and returned unchanged in the Result.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.offers.CancelOfferBody
import io.sentry.android.core.SentryLogcatAdapter

internal suspend fun OffersRepository.performCancelOfferWithReason(
    consolidationId: Int,
    offerId: Int?,
    cancelOfferBody: CancelOfferBody,
): Result<Unit> {
    val result = runCatching {
        offersApi.cancelOfferWithReason(
            consolidationId = consolidationId,
            offerId = offerId,
            body = cancelOfferBody
        )
    }

    if (result.isSuccess) {
        // With a null offerId the API call still runs, but no cached offer is removed.
        offerId?.let {
            // Clean any associated offer on the pending offers cache.
            offersCache.pendingOffers?.removeIf { offer -> offer.id == it }
        }
    }

    result.exceptionOrNull()?.let { error ->
        SentryLogcatAdapter.e("OfferRepository", "Error while attempting to cancel offer with reason ${offerId}", error)
    }

    return result
}
