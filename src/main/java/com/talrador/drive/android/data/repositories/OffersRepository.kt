package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.analytics.AnalyticsHolder
import com.talrador.drive.android.data.remote.api.OffersApi

/**
 * The driver's offers: fetching the pending ones (fetchPendingOffers) and cancelling one
 * (performCancelOfferWithReason), keeping [offersCache] in step with the server.
 */
class OffersRepository(
    internal val offersApi: OffersApi,
    internal val offersCache: OffersCache,
    internal val analytics: AnalyticsHolder,
)
