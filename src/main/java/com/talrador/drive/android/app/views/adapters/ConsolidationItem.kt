/*
 * Wraps a nullable Consolidation and compares two wrappers by equals on their consolidations.
 */
package com.talrador.drive.android.app.views.adapters

import com.talrador.drive.android.app.data.model.Consolidation

class ConsolidationItem(consolidation: Consolidation?) {
    private var consolidation: Consolidation? = consolidation

    fun isSameConsolidation(item: ConsolidationItem?): Boolean {
        // A null consolidation counts as the same as a null item or another null consolidation.
        return this.consolidation == item?.consolidation
    }

    fun getConsolidation(): Consolidation? {
        return this.consolidation
    }
}
