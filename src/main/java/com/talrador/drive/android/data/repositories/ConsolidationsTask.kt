/*
 * Runs the consolidations data load and its fit check at the same time, as children of the
 * caller's coroutine scope, and returns only the data Result.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Consolidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConsolidationsTask(
    private val repository: ConsolidationRepository,
    private val consolidationIds: List<Int>,
) {
    suspend operator fun CoroutineScope.invoke(): Result<List<Consolidation>> {
        val deferredConsolidations = async {
            ConsolidationsDataTask(repository, consolidationIds).invoke()
        }
        // The fit check is only started and awaited when the feature is enabled.
        val deferredFitCheck = if (repository.featureFlags.isFitCheckEnabled()) async {
            ConsolidationsFitCheckTask(repository, consolidationIds).invoke()
        } else null

        // The data is awaited first. The fit check's Result is then awaited and discarded, so it
        // only delays the return.
        val consolidationResult = deferredConsolidations.await()
        deferredFitCheck?.await()
        return consolidationResult
    }
}
