package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * This keeps track of the currently viewed attachment.
 */
internal class AttachmentViewerViewModel(
    private val attachmentId: String?,
    attachments: Flow<List<FileAsset>>
) : ViewModel() {

    /**
     * Collects from construction, so the list is kept current before the screen subscribes.
     */
    val attachments = attachments
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(),
        )

    /**
     * Gives -1 when attachmentId is null or matches nothing. For example, ids [a, b, c] with "b"
     * give 1. Collected from construction, as the attachments are: the pager opens at its first value.
     */
    val selectedIndex = this.attachments.map { attachments ->
        attachments.indexOfFirst { it.id == attachmentId }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0,
    )

    internal companion object
}
