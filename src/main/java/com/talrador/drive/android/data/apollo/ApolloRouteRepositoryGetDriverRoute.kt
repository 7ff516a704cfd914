/*
 * Fetches the driver route from the GraphQL data source on the IO dispatcher and converts the
 * nullable query result into a DriverRoute. Only the success value is mapped, so a failure from
 * the data source is returned as it is.
 */
package com.talrador.drive.android.data.apollo

import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.DriverRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApolloRouteRepository(private val graphQLQueryDataSource: GraphQLQueryDataSource) {

    suspend fun getDriverRoute(): Result<DriverRoute> = withContext(Dispatchers.IO) {
        // Null stops are dropped. A missing stop location becomes a BasicLocation at 0.0, 0.0, and
        // a missing lat or lng alone also becomes 0.0. The street address is taken from the
        // location's name, and null id or delivery lists become empty lists. The stops are always
        // copied into an ArrayList, which is empty when the query returned no stops.
        graphQLQueryDataSource.getDriverRouteQuery().map { routeData ->
            DriverRoute(
                id = routeData.id,
                stops = routeData.stops?.mapNotNull { stopData ->
                    stopData?.let { stop ->
                        DriverRoute.Stop(
                            id = stop.id,
                            location = stop.location?.let { loc ->
                                BasicLocation(
                                    lat = loc.lat ?: 0.0,
                                    lng = loc.lng ?: 0.0,
                                    placeId = loc.placeId,
                                    city = loc.city,
                                    state = loc.state,
                                    streetAddress = loc.name
                                )
                            } ?: BasicLocation(lat = 0.0, lng = 0.0),
                            stopIds = stop.stopIds?.filterNotNull() ?: emptyList(),
                            deliveries = stop.deliveries?.filterNotNull() ?: emptyList()
                        )
                    }
                }?.let { ArrayList(it) } ?: ArrayList(),
                consolidationIds = routeData.consolidationIds?.filterNotNull() ?: emptyList()
            )
        }
    }
}
