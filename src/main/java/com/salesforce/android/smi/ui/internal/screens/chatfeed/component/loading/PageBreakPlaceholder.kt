/*
 * Draws the shared PageBreak with empty content for the chat feed's loading skeleton.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak

@Composable
internal fun PageBreakPlaceholder() {
    PageBreak(content = {})
}
