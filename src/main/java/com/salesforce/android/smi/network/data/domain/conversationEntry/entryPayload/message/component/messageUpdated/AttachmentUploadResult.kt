/*
 * Describes the outcome of an attachment upload as one of three variants, each exposing a fixed
 * resultType tag from AttachmentUploadResultType so callers can tell them apart after JSON
 * decoding.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import java.util.UUID

import com.squareup.moshi.JsonClass

sealed interface AttachmentUploadResult {
    val resultType: AttachmentUploadResultType

    /**
     * Building Pending without an argument gives it a fresh random referenceId on each
     * construction.
     */
    @JsonClass(generateAdapter = true)
    class Pending(
        val referenceId: UUID = UUID.randomUUID()
    ) : AttachmentUploadResult {
        override val resultType: AttachmentUploadResultType = AttachmentUploadResultType.PendingAttachmentUploadResult
    }

    @JsonClass(generateAdapter = true)
    class Completed : AttachmentUploadResult {
        override val resultType: AttachmentUploadResultType = AttachmentUploadResultType.CompletedAttachmentUploadResult
    }

    @JsonClass(generateAdapter = true)
    class Error(
        val errorMessage: String? = null,
        val errorType: AttachmentUploadErrorType,
    ) : AttachmentUploadResult {
        override val resultType = AttachmentUploadResultType.ErrorAttachmentUploadResult
    }
}
