/*
 * Provides the ascending order, by index, in which the feedback sheet lays out its option chips.
 */
package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.remote.model.FeedbackOption

// Orders feedback options by their index
class FeedbackOptionComparator : Comparator<FeedbackOption> {
    override fun compare(a: FeedbackOption, b: FeedbackOption): Int {
        return compareValues(a.index, b.index)
    }
}
