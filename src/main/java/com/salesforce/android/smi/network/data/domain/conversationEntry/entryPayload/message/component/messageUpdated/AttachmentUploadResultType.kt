/*
 * Tags naming each AttachmentUploadResult variant, one per subclass, read through resultType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

enum class AttachmentUploadResultType {
    CompletedAttachmentUploadResult,
    PendingAttachmentUploadResult,
    ErrorAttachmentUploadResult
}
