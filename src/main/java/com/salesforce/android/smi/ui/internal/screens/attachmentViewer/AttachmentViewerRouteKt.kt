package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState

/**
 * The attachment viewer destination: shows the attachments of [chatFeedViewModel] starting at the
 * one the back stack entry's "attachmentId" argument names.
 */
@Composable
internal fun attachmentViewerRoute(
    navBackStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    chatFeedViewModel: AttachmentViewerSource,
) {
    AttachmentViewerRoute(
        backStackEntry = navBackStackEntry,
        globalState = globalState,
        sharedViewModel = chatFeedViewModel,
    )
}
