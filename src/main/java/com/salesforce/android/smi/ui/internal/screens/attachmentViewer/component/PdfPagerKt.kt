/*
 * Shows a PDF file as a vertical pager with one zoomable page per pager page. PdfPager reads the
 * page count and builds the pager, and each PdfPage turns its page number into a page reference
 * for AttachmentViewport. Zoom changes reported by a page switch pager scrolling on or off through
 * shared state.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.ui.internal.common.domain.extensions.fileToPdfPageReference
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getPageCount
import java.io.File

@Composable
fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (zoom: Float) -> Unit = {},
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // Paging is only enabled while the current page is not zoomed in
    var enablePager by remember { mutableStateOf(true) }

    // A null page count is treated as zero, so nothing is composed at all.
    val pageCount = file.getPageCount() ?: 0
    if (pageCount > 0) {
        val pagerState = rememberPagerState(pageCount = { pageCount })
        // Scrolling is re-enabled only at a zoom of exactly 1f; a zoom of 2f, for example, locks
        // the pager. Descriptions get the zero-based index appended, so "Doc" becomes "Doc - 0" on
        // the first page.
        VerticalPager(
            state = pagerState,
            modifier = modifier.background(Color.White),
            userScrollEnabled = enablePager
        ) { page ->
            PdfPage(
                file = file,
                pageNumber = page,
                onZoomChanged = {
                    enablePager = it == 1f
                    onZoomChanged(it)
                },
                onClick = onClick,
                contentDescription = contentDescription?.let { "$it - $page" }
            )
        }
    }
}

@Composable
private fun PdfPage(
    file: File,
    pageNumber: Int,
    onZoomChanged: (zoom: Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    // The page reference is resolved from the current context each time this page composes.
    val pdfPageReference = LocalContext.current.fileToPdfPageReference(
        file = file,
        pageNumber = pageNumber
    )

    AttachmentViewport(
        modifier = Modifier.fillMaxSize(),
        attachment = pdfPageReference,
        onZoomChanged = onZoomChanged,
        onClick = onClick,
        contentDescription = contentDescription
    )
}
