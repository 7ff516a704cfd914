package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.analytics.AnalyticsHolder
import com.talrador.drive.android.data.location.LocationProvider
import com.talrador.drive.android.data.remote.api.OffersApi
import unnamed.FitCheckLevelHelper

/**
 * The driver's offers: fetching the pending ones (fetchPendingOffers), cancelling one
 * (performCancelOfferWithReason) and offering on one (performOfferOnRoute), keeping [offersCache] in
 * step with the server.
 */
class OffersRepository(
    internal val offersApi: OffersApi,
    internal val offersCache: OffersCache,
    internal val analytics: AnalyticsHolder,
    internal val locationProvider: LocationProvider,
    internal val fitCheckLevelHelper: FitCheckLevelHelper,
)
