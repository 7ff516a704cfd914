/*
 * Loads the driver's route from one of two sources, picked on each call by the active-route
 * repository, and on success saves it there as the active route; failures from either source are
 * logged and come back inside the Result.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.apollo.ApolloRouteApi
import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.remote.api.OffersApi

import io.sentry.android.core.SentryLogcatAdapter

class DriverRouteRepository(
    private val activeRouteRepository: ActiveRouteRepository,
    private val apolloRouteApi: ApolloRouteApi,
    private val offersApi: OffersApi,
) {
    suspend fun getDriverRoute(): Result<DriverRoute> =
        runCatching {
            if (activeRouteRepository.shouldUseApollo()) {
                // getOrThrow unwraps the Apollo Result so that its failure is caught by
                // runCatching just like an offers-API exception.
                apolloRouteApi
                    .fetchDriverRoute()
                    .getOrThrow()
            } else {
                offersApi.fetchDriverRoute()
            }
        }.onSuccess { route ->
            activeRouteRepository.setActiveRoute(route)
        }.onFailure { e ->
            SentryLogcatAdapter.e("DriverRouteRepository", "Error fetching driver route", e)
        }
}
