/*
 * Collects a Boolean that shows or hides the map button and wires its click to open messaging. A
 * click launches a coroutine that records the click with messageViewModel. It then picks a route
 * from stored preferences: the MessagingFragment dialog, or ContactLauncher's support chat.
 */
package com.talrador.drive.android.app.webview

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.utils.ContactLauncher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MessagingButtonCollector(private val fragment: WebViewFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = updateFabState(value)

    private suspend fun updateFabState(visible: Boolean) {
        // Visibility and the click listener change together, so a hidden button keeps no click
        // handler.
        fragment.contentBinding?.mapButton?.let { it.isVisible = visible }
        if (visible) {
            fragment.contentBinding?.mapButton?.setOnClickListener { openMessaging() }
        } else {
            fragment.contentBinding?.mapButton?.setOnClickListener(null)
        }
    }

    /**
     * Runs in lifecycleScope, so the job is cancelled when the fragment's lifecycle ends.
     */
    private fun openMessaging() = fragment.lifecycleScope.launch {
        val isSalesForceEnabled = fragment.preferenceStore.getMenuChatDeflection()
        fragment.messageViewModel.notificationClicked()

        // Chat deflection wins first. Otherwise a non-empty chat session id also opens the dialog.
        // With neither, the support chat opens instead. Both dialog branches use the tag
        // MessageListCollector looks up.
        when {
            isSalesForceEnabled -> MessagingFragment().show(fragment.requireActivity().supportFragmentManager, "MessagingFragment")
            !fragment.preferenceStore.getChatSessionId().isNullOrEmpty() -> MessagingFragment().show(
                fragment.requireActivity().supportFragmentManager,
                "MessagingFragment"
            )
            else -> ContactLauncher.openSupportChat(
                fragment.activity,
                fragment.profileStore.getProfile(),
                false,
                "",
                "",
                "",
                "",
                "",
                fragment.preferenceStore.getChatId(),
                false,
                false,
                "",
                "",
                ""
            )
        }
    }
}
