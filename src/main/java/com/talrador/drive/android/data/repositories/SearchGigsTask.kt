/*
 * Searches for gigs inside the visible map bounds. The search always goes through the REST offers
 * API and, when the flag is on, also through GraphQL. The REST result decides success: a REST
 * failure is logged and returned, while a GraphQL failure only leaves the GraphQL fields null.
 * Both sets of consolidations get cached offers attached before being packed into one
 * GigSearchResult.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.Consolidation
import com.talrador.drive.android.data.remote.request.consolidations.BoundingBox
import com.talrador.drive.android.data.remote.request.consolidations.NewGigSearchBody
import io.sentry.android.core.SentryLogcatAdapter
import unnamed.GeoBounds
import unnamed.GeoPoint
import unnamed.GigSearchResult

internal class SearchGigsTask(
    private val repository: ConsolidationRepository,
    private val visibleBounds: BoundingBox,
) {
    suspend operator fun invoke(): Result<GigSearchResult> {
        val graphQlResult = if (repository.featureFlags.isGraphQlEnabled()) {
            // The GraphQL call runs first and finishes before the REST call starts. Its Result is
            // kept as it is rather than unwrapped.
            repository.graphQlClient.searchGigs(
                bounds = GeoBounds(
                    northeast = GeoPoint(
                        lng = visibleBounds.northeast.longitude,
                        lat = visibleBounds.northeast.latitude,
                    ),
                    southwest = GeoPoint(
                        lng = visibleBounds.southwest.longitude,
                        lat = visibleBounds.southwest.latitude,
                    ),
                ),
            )
        } else {
            null
        }

        val searchBody = NewGigSearchBody(visibleBounds)
        val restResult = runCatching {
            repository.offersApi.searchGigs(searchBody)
        }.getOrElse { throwable ->
            SentryLogcatAdapter.e("ConsolidationRepository", "Error searching gigs", throwable)
            // Returning from inside getOrElse exits invoke early, so no GraphQL data is returned
            // when REST fails.
            return Result.failure(throwable)
        }

        // If the REST response has a null consolidations list, the result stays null rather than
        // becoming an empty list.
        val consolidations = restResult.consolidations?.map { consolidation ->
            consolidation.copyWithOffer(
                offer = repository.offersCache.getOffer(consolidation.id),
            )
        }
        val graphQlConsolidations = graphQlResult?.getOrNull()?.consolidations?.mapNotNull { dto ->
            dto?.let { graphQlDto ->
                val id = graphQlDto.id
                val lat = graphQlDto.lat
                val lng = graphQlDto.lng
                // A missing id becomes -1 and gets no cached offer. The location is set only when
                // both lat and lng are present, so lat 40.7 with a null lng gives a null loc.
                Consolidation(
                    id = id ?: -1,
                    payout = graphQlDto.estimatedPayout?.toFloat(),
                    consolidationsNum = graphQlDto.deliveryCount?.toInt(),
                    location = if (lat != null && lng != null) {
                        BasicLocation(
                            latitude = lat,
                            longitude = lng,
                        )
                    } else {
                        null
                    },
                ).copyWithOffer(
                    offer = id?.let { repository.offersCache.getOffer(it) },
                )
            }
        }
        // Gigs carry only an id, which is -1 when absent, and null entries are skipped by
        // mapNotNull.
        val graphQlGigs = graphQlResult?.getOrNull()?.gigs?.mapNotNull { dto ->
            dto?.let { Consolidation(id = it.id ?: -1) }
        }

        return Result.success(
            GigSearchResult(
                consolidations = consolidations,
                graphQlConsolidations = graphQlConsolidations,
                graphQlGigs = graphQlGigs,
            ),
        )
    }
}
