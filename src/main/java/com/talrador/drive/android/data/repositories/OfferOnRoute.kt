/*
 * Submits an offer on a consolidation. It builds the body from the last known location, the
 * message and the payout breakdown, gets a fit check level from fitCheckLevelHelper, then calls
 * the offers API. On success the returned offer is set on the consolidation, cached as pending and
 * logged to analytics. On failure the error goes to Sentry and nothing else changes.
 */
package com.talrador.drive.android.data.repositories

import android.os.Bundle
import com.talrador.drive.android.data.analytics.BundleFactory
import com.talrador.drive.android.data.analytics.Manager
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.Consolidation
import com.talrador.drive.android.data.model.Offer
import com.talrador.drive.android.data.remote.request.offers.OfferBody
import io.sentry.android.core.SentryLogcatAdapter
import java.util.ArrayList
import java.util.HashMap
import unnamed.checkLevel

internal suspend fun OffersRepository.performOfferOnRoute(
    consolidation: Consolidation,
    offerMessage: String,
): Result<Offer> {
    val location = locationProvider.getLocation()

    val body = OfferBody(
        message = offerMessage,
        location = location?.let {
            BasicLocation(
                latitude = it.latitude,
                longitude = it.longitude
            )
        },
        payoutBreakdown = consolidation.payoutBreakdown.also {
            it?.applyPayout(consolidation.payout)
        },
    )

    val fitCheckLevel = fitCheckLevelHelper.checkLevel(consolidation)

    val result = runCatching {
        offersApi.offerOnRoute(
            consolidationId = consolidation.id,
            body = body,
            fitCheckLevel = fitCheckLevel
        )
    }

    if (result.isSuccess) {
        val offer = result.getOrThrow()

        consolidation.driverOffer = offer
        // A null or empty cache becomes a new one-item list, so the offer is kept even if pending
        // offers were never fetched.
        if (offersCache.pendingOffers.isNullOrEmpty()) {
            offersCache.pendingOffers = arrayListOf(offer)
        } else {
            offersCache.pendingOffers?.add(offer)
        }

        val consolidationId = consolidation.id
        val analyticsLogger = analytics.analyticsLogger
        // Only consolidations with an id are tracked.
        if (consolidationId != 0) {
            val bundles = ArrayList<Bundle>()
            val bundle = BundleFactory.create("event_action", "submitOffer", "event_category", "performGig")
            bundle.putInt("event_label", consolidationId)
            bundles.add(bundle)
            val managers = arrayListOf(Manager.FIREBASE, Manager.BRAZE, Manager.APPSFLYER, Manager.TALRADOR)
            val properties = HashMap<String, Any>()
            properties["consolidation_id"] = consolidationId
            // The level is added only when the helper returned one, and it is lowercased first.
            if (fitCheckLevel != null) {
                properties["fit_check_level"] = fitCheckLevel.lowercase()
            }
            analyticsLogger?.logEvent("perform_gig_submit_offer", bundles, managers, properties)
            // The second event is sent with no bundles and to only two managers. Like the first,
            // it fires only for a nonzero consolidation id.
            analyticsLogger?.logEvent(
                "af_submit_application",
                ArrayList(),
                arrayListOf(Manager.APPSFLYER, Manager.TALRADOR),
            )
        }
    }

    result.exceptionOrNull()?.let { error ->
        SentryLogcatAdapter.e("OfferRepository", "Error while attempting to offer on consolidation ${consolidation.id}", error)
    }

    return result
}
