/*
 * Shows a swipeable full-screen viewer for a conversation's file attachments.
 * AttachmentViewerRoute builds an AttachmentViewerViewModel from the "attachmentId" navigation
 * argument and the attachments read from the shared source, collects its selected index and list,
 * and hands them to AttachmentViewerScreen. The screen places a horizontal pager inside an
 * ImmersibleScreen: tapping a page toggles immersive mode, which hides the bottom action bar, and
 * any vertical drag closes the viewer. Each page shows a PDF pager, a zoomable image viewport or a
 * mime-type icon, and zooming a PDF or image locks swiping until its scale is back to 1.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreen
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBar
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun AttachmentViewerRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: AttachmentViewerSource,
    onNavigate: (ChatFeedDestination) -> Unit = globalState::navigateTo,
    onClose: () -> Unit = { globalState.navigateTo(ChatFeedDestination.ChatFeed(null)) },
    startAttachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    viewModel: AttachmentViewerViewModel =
        viewModel(
            factory =
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // The factory runs only when no view model of this type exists yet for the
                        // current owner, so the start id and the attachment list are captured once
                        // at creation and later recompositions reuse that instance.
                        return AttachmentViewerViewModel(startAttachmentId, sharedViewModel.getAttachments()) as T
                    }
                },
        ),
) {
    val selectedIndex by viewModel.selectedIndex.collectAsStateWithLifecycle()
    val attachments by viewModel.attachments.collectAsStateWithLifecycle()

    // Nothing is drawn while the list is empty, so the pager below is only composed once there is
    // at least one page to index into.
    if (attachments.isEmpty()) {
        return
    }

    AttachmentViewerScreen(
        selectedIndex,
        attachments,
        onClose,
        onNavigate,
    )
}

@Composable
internal fun AttachmentViewerScreen(
    initialIndex: Int,
    attachmentList: List<FileAsset>,
    onClose: () -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
) {
    // initialPage is read only when the pager state is first created, so a later change of the
    // selected index does not move the pager; pageCount is a lambda and reads the current list
    // size each time it is asked.
    val pagerState =
        rememberPagerState(
            initialPage = initialIndex,
            pageCount = { attachmentList.size },
        )

    // Resolved here because stringResource must be called from composable code, and the semantics
    // lambda is not composable.
    val attachmentViewerScreenAccessibility = stringResource(id = SmiStringIds.attachmentViewerScreenAccessibility)

    ImmersibleScreen(
        modifier =
            Modifier.semantics {
                contentDescription = attachmentViewerScreenAccessibility
            },
        title = SmiStringIds.attachmentViewerTitle,
        onClose = onClose,
        content = {
            val immersive = isInImmersiveMode

            Column(
                modifier =
                    Modifier
                        .pointerInput(Unit) {
                            // onDragStart fires once per gesture, so onClose runs once for each
                            // vertical drag.
                            detectVerticalDragGestures(
                                // Close the screen when vertical dragging occurs
                                onDragStart = { onClose() },
                                onVerticalDrag = { _, _ -> },
                            )
                        }.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Tapping a page flips immersive mode, which decides below whether the action bar
                // is shown.
                AttachmentPager(
                    pagerState = pagerState,
                    attachmentList = attachmentList,
                    onClick = { toggleMode() },
                )

                if (!immersive) {
                    // getOrNull hands the bar null instead of throwing if the current page is
                    // outside the list.
                    AttachmentBottomActionBar(
                        currentAttachment = attachmentList.getOrNull(pagerState.currentPage),
                        onNavigate = onNavigate,
                        showSnackBar = showSnackBar,
                    )
                }
            }
        },
    )
}

@Composable
private fun ColumnScope.AttachmentPager(
    pagerState: PagerState,
    attachmentList: List<FileAsset>,
    onClick: () -> Unit,
) {
    // One flag is shared by every page, so whichever page last reported a zoom decides whether
    // swiping works; a scale of 1.5f turns swiping off and only an exact 1f turns it back on.
    val enablePager = remember { mutableStateOf(true) }
    // reverseLayout lays the pages out in reverse order, so advancing to a higher index takes a
    // swipe in the opposite direction from a default pager.
    HorizontalPager(
        state = pagerState,
        modifier =
            Modifier
                .fillMaxWidth()
                .weight(1f),
        userScrollEnabled = enablePager.value,
        reverseLayout = true,
    ) { page ->
        val fileAsset = attachmentList[page]

        // A page whose asset has no file stays empty rather than showing a placeholder.
        fileAsset.file?.let { file ->
            val accessibilityText = "${fileAsset.mimeType} ${if (fileAsset is FileAsset.ImageAsset) page else fileAsset.id}"
            // Only PDFs and images get zoom and tap handling; any other asset is shown as a padded
            // icon for its mime type that ignores taps and never changes the pager lock.
            when (fileAsset) {
                is FileAsset.PdfAsset ->
                    PdfPager(
                        file = file,
                        onZoomChanged = { scale ->
                            enablePager.value = scale == 1f
                        },
                        onClick = onClick,
                        contentDescription = accessibilityText,
                    )
                is FileAsset.ImageAsset ->
                    AttachmentViewport(
                        file = file,
                        onZoomChanged = { scale ->
                            enablePager.value = scale == 1f
                        },
                        onClick = onClick,
                        contentDescription = accessibilityText,
                    )
                else ->
                    FileIcon(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(SMIDimens.SMIDimensMedium.spacing64),
                        mimeType = fileAsset.mimeType,
                        contentDescription = accessibilityText,
                    )
            }
        }
    }
}
