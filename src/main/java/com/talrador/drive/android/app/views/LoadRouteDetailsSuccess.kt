/*
 * Success callback for a route-details load: invoking it or calling onRouteDetailsLoaded passes
 * the loaded Consolidation to the dialog's onConsolidationLoaded.
 */
package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.model.Consolidation

internal class LoadRouteDetailsSuccess(private val receiver: ConsolidationDetailDialog) : (Consolidation) -> Unit {

    fun onRouteDetailsLoaded(consolidation: Consolidation) {
        receiver.onConsolidationLoaded(consolidation)
    }

    override fun invoke(consolidation: Consolidation) {
        onRouteDetailsLoaded(consolidation)
    }
}
