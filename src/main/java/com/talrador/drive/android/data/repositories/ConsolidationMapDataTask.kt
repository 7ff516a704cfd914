/*
 * Loads consolidations for the map in batches of five ids, through GraphQL or the REST map
 * endpoint depending on the feature flag, and attaches a cached offer to each. Batches run one
 * after another, and their results are appended in order to a single list.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Consolidation
import io.sentry.android.core.SentryLogcatAdapter

internal class ConsolidationMapDataTask(
    private val repository: ConsolidationRepository,
    private val consolidationIds: List<Int>,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke(): Result<List<Consolidation>> {
        // chunked(5) splits 12 ids into chunks of 5, 5 and 2. An empty id list gives no chunks and
        // a successful empty list.
        val idChunks = consolidationIds.chunked(5)
        return if (repository.featureFlags.isGraphQlEnabled()) {
            runCatching {
                buildList {
                    // getOrThrow rethrows a failed chunk, so the outer runCatching turns the whole
                    // call into one failure and the results of earlier chunks are dropped.
                    idChunks.forEach { idChunk ->
                        addAll(
                            repository.graphQlClient
                                .getConsolidationsByIds(idChunk)
                                .mapCatching { dtos ->
                                    dtos.filterNotNull().map { dto ->
                                        Consolidation(dto).withOffer()
                                    }
                                }
                                .getOrThrow(),
                        )
                    }
                }
            }.onFailure { throwable ->
                SentryLogcatAdapter.e("ConsolidationRepository", "Unable to fetch consolidation map (GraphQL)", throwable)
            }
        } else {
            // Only this REST path sends latitude and longitude; the GraphQL branch does not use
            // them.
            runCatching {
                buildList {
                    idChunks.forEach { idChunk ->
                        val response = repository.offersApi.getConsolidationMap(
                            ids = idChunk.joinToString(","),
                            latitude = latitude,
                            longitude = longitude,
                        )
                        addAll(response.consolidations.map { it.withOffer() })
                    }
                }
            }
        }
    }

    private fun Consolidation.withOffer() = copyWithOffer(
        offer = repository.offersCache.getOffer(id),
    )
}
