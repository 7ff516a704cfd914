package com.salesforce.android.smi.ui.internal.screens.prechat

/**
 * How the pre-chat screen is shown. The constants carry the names of
 * [com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination.PreChat.PreChatMode], so a
 * mode maps to its view mode through valueOf(mode.name).
 */
enum class PreChatViewMode {
    /** The form before the conversation exists; leaving it leaves the chat. */
    ConversationStart,

    /** The form the service asks for in a running conversation. */
    SessionStart,

    /** The submitted values shown read-only. */
    SubmissionReceipt,
}
