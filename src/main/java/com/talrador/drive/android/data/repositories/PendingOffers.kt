/*
 * Loads pending offers and, on success, replaces the whole cache with only the offers whose
 * isPending is true. On failure the cache is kept and the error goes to Sentry.
 */
package com.talrador.drive.android.data.repositories

import android.util.Log
import com.talrador.drive.android.data.remote.response.offers.PendingOfferResponse
import io.sentry.android.core.SentryLogcatAdapter
import java.util.ArrayList

internal suspend fun OffersRepository.fetchPendingOffers(): Result<PendingOfferResponse> {
    val result = runCatching {
        offersApi.getPendingOffers("168h")
    }

    result.getOrNull()?.let {
        Log.d("OfferRepository", "Offers found $it")
        // The ArrayList copy is mutable, so the add and removeIf calls elsewhere can change it.
        offersCache.pendingOffers = ArrayList(it.offers.filter { offer -> offer.isPending })
    }

    result.exceptionOrNull()?.let { error ->
        SentryLogcatAdapter.e("OfferRepository", "Error fetching pending offers", error)
    }

    return result
}
