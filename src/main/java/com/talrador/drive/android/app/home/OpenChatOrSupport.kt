package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.utils.ContactLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens messaging: if chat is both server-enabled and enabled in preferences, or a draft
 * message exists, shows the in-app MessagingFragment; otherwise it opens the support chat.
 */
internal suspend fun HomeFragment.openChatOrSupport() {
    // chatEnabled runs on Dispatchers.Default rather than the caller's thread.
    val serverEnabled = withContext(Dispatchers.Default) { this@openChatOrSupport.chatEnabled() }
    val prefEnabled = preferenceStore.getMenuChatDeflection()
    // Unread count is cleared whichever screen opens.
    messageViewModel.notificationClicked()
    if (prefEnabled && serverEnabled) {
        MessagingFragment().show(requireActivity().supportFragmentManager, "MessagingFragment")
    } else {
        val draft = preferenceStore.getChatSessionId()
        // A saved draft opens in-app messaging even when chat is off; a whitespace-only draft also
        // counts.
        if (draft != null && draft.isNotEmpty()) {
            MessagingFragment().show(requireActivity().supportFragmentManager, "MessagingFragment")
        } else {
            ContactLauncher.openSupportChat(
                activity, profileStore.getProfile(), false, "", "", "",
                "", "", preferenceStore.getChatId(), false, false, "", "", "",
            )
        }
    }
}
