/*
 * Sorts Braze cards by the numeric value of their priority extra.
 */
package com.talrador.drive.android.app.menu

import com.braze.models.cards.Card
import kotlin.comparisons.compareValues

internal class PriorityComparator : Comparator<Card> {

    override fun compare(first: Card, second: Card): Int {
        // Orders cards by descending "priority" extra.
        val secondPriority = (second.extras["priority"] as String?)?.toInt()
        val firstPriority = (first.extras["priority"] as String?)?.toInt()
        return compareValues(secondPriority, firstPriority)
    }
}
