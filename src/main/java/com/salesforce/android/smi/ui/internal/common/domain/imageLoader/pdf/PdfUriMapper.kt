/*
 * Sends a Uri whose resolved MIME type is PDF to its first page, index 0, as a PdfPageReference,
 * so the PDF page fetcher can load it. Any other Uri passes through unchanged.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri
import coil3.map.Mapper
import coil3.request.Options
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMimeType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.uriToPdfPageReference

internal object PdfUriMapper : Mapper<Uri, Any> {
    override fun map(data: Uri, options: Options): Any? = when (options.context.getMimeType(data)) {
        FileAsset.PdfAsset.PdfMimeType.PDF.value -> data.uriToPdfPageReference(0)
        else -> data
    }
}
