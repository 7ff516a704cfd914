/*
 * Fetches route details and the single-consolidation fit check at the same time, as children of
 * the caller's scope. Only the route Result is returned, and the fit check's value is never read.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Consolidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConsolidationDetailsTask(
    private val repository: ConsolidationRepository,
    private val consolidationId: Int,
    private val clearSavedFitChecks: Boolean,
) {
    suspend operator fun CoroutineScope.invoke(): Result<Consolidation> {
        val routeTask = async {
            RouteDetailsTask(repository, consolidationId).invoke()
        }
        // The fit check is only started and awaited when the feature is enabled.
        val fitCheckTask = if (repository.featureFlags.isFitCheckEnabled()) async {
            ConsolidationFitCheckTask(repository, consolidationId, clearSavedFitChecks).invoke()
        } else null

        val routeResult = routeTask.await()
        // Route details are awaited first and then the fit check, so when the flag is on, invoke
        // returns only after both have finished.
        fitCheckTask?.await()
        return routeResult
    }
}
