package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

/**
 * A file attached to a message: where it can be fetched ([url], null until it is uploaded), its
 * name and its MIME type.
 */
sealed class FileAsset {
    abstract val id: String
    abstract val url: String?
    abstract val name: String
    abstract val mimeType: String

    /** A file of any type. */
    data class GenericAsset(
        override val id: String,
        override val url: String?,
        override val name: String,
        override val mimeType: String,
    ) : FileAsset()
}
