/*
 * The fit check level an offer on a consolidation is sent with (OffersRepository.performOfferOnRoute):
 * the consolidation's fit check (EASY_FIT, TIGHT_FIT, NOT_FIT) as the fit-check tasks keep it, or
 * none while the fit check switch is off or the consolidation has no fit check.
 */
package unnamed

import com.talrador.drive.android.data.model.Consolidation
import com.talrador.drive.android.data.repositories.ConsolidationRepository

class FitCheckLevelHelper(internal val consolidationRepository: ConsolidationRepository)

suspend fun FitCheckLevelHelper.checkLevel(consolidation: Consolidation): String? {
    if (!consolidationRepository.featureFlags.isFitCheckEnabled()) return null
    return consolidationRepository.getConsolidationFitCheck(listOf(consolidation.id), clearSavedFitChecks = false)
        .getOrNull()?.firstOrNull()?.name
}
