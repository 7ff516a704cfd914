/*
 * Loads one consolidation's route details, using the GraphQL client or the REST offers API
 * depending on the feature flag, then attaches any cached offer for that id. Both paths return a
 * Result and log failures to Sentry instead of throwing.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Consolidation
import io.sentry.android.core.SentryLogcatAdapter

internal class RouteDetailsTask(
    private val repository: ConsolidationRepository,
    private val consolidationId: Int,
) {
    suspend operator fun invoke(): Result<Consolidation> {
        // When GraphQL is enabled this branch returns directly, so the REST call below never runs.
        if (repository.featureFlags.isGraphQlEnabled()) {
            return repository.graphQlClient
                .getConsolidationsByIds(listOf(consolidationId))
                .mapCatching { consolidations ->
                    val consolidationDto = consolidations.firstOrNull()
                        ?: throw IllegalStateException("No consolidation returned for consolidationId=$consolidationId")
                    // An empty list reaches the throw above, and mapCatching turns it into a
                    // failed Result. A null id at !! also becomes a failure rather than a crash.
                    Consolidation(consolidationDto).copyWithOffer(
                        offer = repository.offersCache.getOffer(consolidationDto.id!!),
                    )
                }.onFailure { throwable ->
                    SentryLogcatAdapter.e(
                        "ConsolidationRepository",
                        "Error fetching route details (GraphQL)",
                        throwable,
                    )
                }
        }
        return runCatching {
            val consolidation = repository.offersApi.getConsolidation(consolidationId)
            consolidation.copyWithOffer(
                offer = repository.offersCache.getOffer(consolidation.id),
            )
        }.onFailure { throwable ->
            SentryLogcatAdapter.e("ConsolidationRepository", "Error consolidation details", throwable)
        }
    }
}
