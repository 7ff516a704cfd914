/*
 * What the consolidation tasks read through: the feature switches, the GraphQL client, the REST API,
 * the cached offers, and the fit checks of consolidations, kept per id until a task clears them.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.FeatureFlags
import com.talrador.drive.android.data.apollo.ConsolidationGraphQlClient
import com.talrador.drive.android.data.remote.api.OffersApi
import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationFit

class ConsolidationRepository(
    val offersApi: OffersApi,
    val featureFlags: FeatureFlags,
    val graphQlClient: ConsolidationGraphQlClient,
    val offersCache: OffersCache,
) {
    private val savedFitChecks = mutableMapOf<Int, ConsolidationFit>()

    /** The fit check of each id (in order; ids without one are left out), fetching those not saved yet. */
    suspend fun getConsolidationFitCheck(
        consolidationIds: List<Int>,
        clearSavedFitChecks: Boolean,
    ): Result<List<ConsolidationFit>?> = runCatching {
        if (clearSavedFitChecks) savedFitChecks.clear()
        val missing = consolidationIds.filterNot { it in savedFitChecks }
        if (missing.isNotEmpty()) savedFitChecks.putAll(graphQlClient.getConsolidationFitChecks(missing).getOrThrow())
        consolidationIds.mapNotNull { savedFitChecks[it] }
    }
}
