/*
 * Loads full consolidations for a list of ids in batches of five, run one after another, using
 * GraphQL or the REST consolidations endpoint depending on the feature flag. Each result gets its
 * cached offer attached, and both paths log failures to Sentry before returning them.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Consolidation
import io.sentry.android.core.SentryLogcatAdapter

internal class ConsolidationsDataTask(
    private val repository: ConsolidationRepository,
    private val consolidationIds: List<Int>,
) {
    suspend operator fun invoke(): Result<List<Consolidation>> {
        return if (repository.featureFlags.isGraphQlEnabled()) {
            runCatching {
                buildList {
                    // Chunking limits each request to five ids, so 7 ids make two requests, one of
                    // 5 and one of 2.
                    consolidationIds.chunked(5).forEach { idChunk ->
                        val dtos = repository.graphQlClient.getConsolidationsByIds(idChunk)
                        // Null entries in a GraphQL response are dropped, so the list can be
                        // shorter than the ids requested. A failed chunk is rethrown, which fails
                        // the whole call.
                        addAll(dtos.mapCatching { consolidationDtos ->
                            consolidationDtos.filterNotNull().map { dto ->
                                Consolidation(dto).withOffer()
                            }
                        }.getOrThrow())
                    }
                }
            }.onFailure { throwable ->
                SentryLogcatAdapter.e("ConsolidationRepository", "Unable to fetch consolidations (GraphQL)", throwable)
            }
        } else {
            runCatching {
                buildList {
                    consolidationIds.chunked(5).forEach { idChunk ->
                        val response = repository.offersApi.getConsolidations(idChunk.joinToString(","))
                        addAll(response.consolidations.map { it.withOffer() })
                    }
                }
            }.onFailure { throwable ->
                SentryLogcatAdapter.e("ConsolidationRepository", "Unable to fetch consolidations", throwable)
            }
        }
    }

    private fun Consolidation.withOffer() = copyWithOffer(
        offer = repository.offersCache.getOffer(id),
    )
}
