/*
 * Orders label sets by title alone, so equal titles compare as zero.
 */
package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.app.data.repositories.LabelSetGenerator

/** Compares by [LabelSetGenerator.LabelSetData.title]. */
class SortComparator : Comparator<LabelSetGenerator.LabelSetData> {
    /**
     * compareValues uses the natural order of the title's type and places a null title first.
     */
    override fun compare(o1: LabelSetGenerator.LabelSetData, o2: LabelSetGenerator.LabelSetData): Int =
        compareValues(o1.title, o2.title)
}
