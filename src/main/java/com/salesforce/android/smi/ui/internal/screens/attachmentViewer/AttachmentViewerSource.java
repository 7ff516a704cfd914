package com.salesforce.android.smi.ui.internal.screens.attachmentViewer;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The attachment viewer's single input; implementations expose attachments through
 * getAttachments.
 */
public interface AttachmentViewerSource {

    Flow<List<FileAsset>> getAttachments();
}
