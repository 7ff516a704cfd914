/*
 * Orders label sets by a supplied comparator and breaks ties by set count, ascending.
 */
package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.app.data.repositories.LabelSetGenerator

/**
 * Compares two [LabelSetGenerator.LabelSetData] by [primary], falling back to [setCount] when equal.
 */
class FallbackComparator(
    private val primary: Comparator<LabelSetGenerator.LabelSetData>
) : Comparator<LabelSetGenerator.LabelSetData> {
    override fun compare(o1: LabelSetGenerator.LabelSetData, o2: LabelSetGenerator.LabelSetData): Int {
        // Example: if primary returns 0 for two sets with counts 2 and 5, the result is negative,
        // so the count-2 set comes first.
        return primary.compare(o1, o2).takeFirstNonzero { compareValues(o1.setCount, o2.setCount) }
    }

    private inline fun Int.takeFirstNonzero(getNext: () -> Int): Int = if (this == 0) getNext() else this
}
