package com.salesforce.android.smi.ui.internal.conversation

import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.CopiedClipboardPayload
import com.salesforce.android.smi.ui.internal.navigation.AbstractNavigation
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination

/**
 * The state of the View-based conversation list: what a long click last marked for copying
 * ([copiedClipboardPayload]); its pre-chat submission card opens the submitted values.
 */
class ConversationViewModel(private val navigation: AbstractNavigation) : ViewModel() {
    var copiedClipboardPayload: CopiedClipboardPayload? = null

    fun openPreChatViewer() {
        navigation.navigateDebounced(
            ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt),
        )
    }
}
