/*
 * Composable function object that renders a GigTagList from the stored tags, passing along the
 * dialog's gigTagHandler.
 */
package com.talrador.drive.android.app.views

import androidx.compose.runtime.Composable
import com.talrador.drive.android.app.gigtags.GigTagList
import com.talrador.drive.android.app.gigtags.GigTagType

internal class GigTagsContentLambda internal constructor(private val gigTags: List<*>, private val dialog: ConsolidationDetailDialog) {

    @Composable
    operator fun invoke() {
        // The unchecked cast requires callers to pass a list of GigTagType.
        GigTagList(gigTags as List<GigTagType>, dialog.gigTagHandler)
    }
}
