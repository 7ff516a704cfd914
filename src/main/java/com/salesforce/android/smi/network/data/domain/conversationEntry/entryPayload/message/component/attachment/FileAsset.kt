package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import java.io.File

/**
 * A file attached to a message: where it can be fetched ([url], null until it is uploaded), its
 * name, its MIME type, once it is on the device, its local [file], and the id of the entry that
 * holds it ([parentEntryId], null when not known).
 */
sealed class FileAsset {
    abstract val id: String
    abstract val url: String?
    abstract val name: String
    abstract val mimeType: String
    abstract val file: File?
    abstract val parentEntryId: String?

    /** A file of any type. */
    data class GenericAsset(
        override val id: String,
        override val url: String?,
        override val name: String,
        override val mimeType: String,
        override val file: File? = null,
        override val parentEntryId: String? = null,
        val attachmentUploadResult: AttachmentUploadResult? = null,
    ) : FileAsset()

    /** A picture. */
    data class ImageAsset(
        override val id: String,
        override val url: String?,
        override val name: String,
        override val mimeType: String,
        override val file: File? = null,
        override val parentEntryId: String? = null,
    ) : FileAsset()

    /** A PDF document. */
    data class PdfAsset(
        override val id: String,
        override val url: String?,
        override val name: String,
        override val mimeType: String = PdfMimeType.PDF.value,
        override val file: File? = null,
        override val parentEntryId: String? = null,
    ) : FileAsset() {
        /** The MIME type a PDF document goes by. */
        enum class PdfMimeType(val value: String) {
            PDF("application/pdf"),
        }
    }
}
