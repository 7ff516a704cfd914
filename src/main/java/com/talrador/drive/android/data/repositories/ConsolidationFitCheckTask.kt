/*
 * Runs a fit check for one consolidation by wrapping its id in a single-element list and passing
 * the caller's clear flag straight to the repository.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationFit as FitCheckResult

internal class ConsolidationFitCheckTask(
    private val repository: ConsolidationRepository,
    private val consolidationId: Int,
    private val clearSavedFitChecks: Boolean,
) {
    suspend operator fun invoke(): Result<List<FitCheckResult>?> = repository.getConsolidationFitCheck(
        consolidationIds = listOf(consolidationId),
        clearSavedFitChecks = clearSavedFitChecks,
    )
}
