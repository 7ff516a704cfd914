/*
 * Holds one immutable snapshot of the chat feed screen's state: chat status, indicators, badge,
 * business hours and the entry to open to.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.NotificationBadgeState

/**
 * As a data class, changes are made with copy, and equality compares all nine fields.
 */
internal data class ChatFeedState(
    val chatState: ChatFeedStateManager.ChatState,
    val openedTimestamp: Long,
    val attachmentButtonEnabled: Boolean,
    val progressIndicator: ChatFeedEntry.ChatFeedUiState?,
    val notificationBadgeState: NotificationBadgeState,
    val networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    val businessHours: Boolean,
    val openToEntryId: String?,
    val lastOutboundEntry: ChatFeedEntry?,
) {
    /**
     * Reads straight from attachmentButtonEnabled, so both always return the same value.
     */
    val isAttachmentButtonEnabled: Boolean
        get() = attachmentButtonEnabled
}
