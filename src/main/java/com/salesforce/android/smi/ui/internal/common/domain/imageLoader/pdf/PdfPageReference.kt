package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri
import androidx.compose.runtime.Immutable

/**
 * References a specific page within a PDF resource.
 */
@Immutable
data class PdfPageReference(val uri: Uri, val pageNumber: Int)
