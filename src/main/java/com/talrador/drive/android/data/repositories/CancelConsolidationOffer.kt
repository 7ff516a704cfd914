/*
 * Cancels an offer on a consolidation through the offers API. Only when the call succeeds does it
 * log analytics, remove that consolidation's entries from the pending offers cache and clear the
 * offer on the passed consolidation. A failure is caught by runCatching, logged to Sentry and
 * returned in the Result, and the cache and model stay as they were.
 */
package com.talrador.drive.android.data.repositories

import android.os.Bundle
import com.talrador.drive.android.data.analytics.Manager
import com.talrador.drive.android.data.model.Consolidation
import io.sentry.android.core.SentryLogcatAdapter
import java.util.ArrayList
import java.util.HashMap
import com.talrador.drive.android.data.analytics.BundleFactory

internal suspend fun OffersRepository.performCancelConsolidationOffer(
    consolidation: Consolidation,
    offerId: Int,
): Result<Unit> {
    val result = runCatching {
        offersApi.cancelConsolidationOffer(
            consolidationId = consolidation.id,
            offerId = offerId,
        )
    }

    if (result.isSuccess) {
        val consolidationId = consolidation.id
        // Only consolidations with an id are tracked.
        if (consolidationId != 0) {
            val bundles = ArrayList<Bundle>()
            val bundle = BundleFactory.create("event_action", "cancelOffer", "event_category", "performGig")
            bundle.putInt("event_label", consolidationId)
            bundles.add(bundle)
            // The event goes to four analytics managers. The consolidation id is sent both as the
            // bundle's event_label and as the consolidation_id property.
            val managers = arrayListOf(Manager.FIREBASE, Manager.BRAZE, Manager.APPSFLYER, Manager.TALRADOR)
            val properties = HashMap<String, Any>()
            properties["consolidation_id"] = consolidationId
            analytics.analyticsLogger?.logEvent("perform_gig_cancel_offer", bundles, managers, properties)
        }

        // Clean any associated offer on the pending offers cache.
        val offerConsolidationId = consolidation.id
        // This matches on consolidationId, not offerId, so every cached offer for this
        // consolidation is removed. A null cache is skipped.
        offersCache.pendingOffers?.removeIf { offer -> offer.consolidationId == offerConsolidationId }

        // Remove the current offer from the consolidation.
        consolidation.driverOffer = null
    }

    result.exceptionOrNull()?.let { error ->
        SentryLogcatAdapter.e("OfferRepository", "Error while attempting to cancel consolidation offer ${consolidation.id}", error)
    }

    return result
}
