package com.salesforce.android.smi.ui.internal.screens.attachmentViewer;

import kotlinx.coroutines.flow.d_2;

/**
 * The attachment viewer's single input; implementations expose attachments through
 * observeAttachments.
 */
public interface AttachmentViewerSource {

    d_2 observeAttachments();
}
