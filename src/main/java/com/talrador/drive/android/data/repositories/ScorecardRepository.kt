/*
 * Wraps the scorecard summary request for one profile in a Result and logs any failure through
 * BundleFactory before returning it unchanged.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Scorecard
import kotlinx.coroutines.coroutineScope
import com.talrador.drive.android.data.analytics.BundleFactory
import com.talrador.drive.android.data.remote.api.ScorecardService

class ScorecardRepository(
    private val scorecardService: ScorecardService
) {

    suspend fun getScorecardSummary(profileId: Int): Result<List<Scorecard>> = coroutineScope {
        runCatching {
            // Exceptions thrown here become a failed Result instead of propagating.
            scorecardService.getScorecardSummary(profileId)
        }.onFailure { error ->
            error.localizedMessage.let { errorMessage ->
                BundleFactory.logError("Error getting scorecard summary ", errorMessage, "ScorecardRepository")
            }
        }
    }
}
