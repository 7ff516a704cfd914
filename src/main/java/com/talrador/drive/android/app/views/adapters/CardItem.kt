/*
 * Holds one possibly-null Consolidation; two items match when their consolidations compare equal.
 */
package com.talrador.drive.android.app.views.adapters

import com.talrador.drive.android.app.data.model.Consolidation

class CardItem(var consolidation: Consolidation?) {
    fun equals(cardItem: CardItem?): Boolean {
        return consolidation == cardItem?.consolidation
    }
}
