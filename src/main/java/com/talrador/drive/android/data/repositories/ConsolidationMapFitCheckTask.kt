/*
 * Runs a fit check for several consolidations shown on the map, always passing true for
 * clearSavedFitChecks.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationFit as FitCheckResult

internal class ConsolidationMapFitCheckTask(
    private val repository: ConsolidationRepository,
    private val consolidationIds: List<Int>,
) {
    suspend operator fun invoke(): Result<List<FitCheckResult>?> = repository.getConsolidationFitCheck(
        consolidationIds = consolidationIds,
        clearSavedFitChecks = true,
    )
}
