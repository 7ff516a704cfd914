/*
 * Fetches map consolidation data and the map fit check at the same time, as children of the
 * caller's coroutine scope, and returns only the data Result.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Consolidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConsolidationMapTask(
    private val repository: ConsolidationRepository,
    private val consolidationIds: List<Int>,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun CoroutineScope.invoke(): Result<List<Consolidation>> {
        val deferredConsolidations = async {
            ConsolidationMapDataTask(repository, consolidationIds, latitude, longitude).invoke()
        }
        // The fit check is started and awaited only when the feature is enabled.
        val deferredFitCheck = if (repository.featureFlags.isFitCheckEnabled()) async {
            ConsolidationMapFitCheckTask(repository, consolidationIds).invoke()
        } else null

        val consolidationResult = deferredConsolidations.await()
        // The fit check's Result is awaited only so that the return waits until it completes; its
        // value is not used.
        deferredFitCheck?.await()
        return consolidationResult
    }
}
