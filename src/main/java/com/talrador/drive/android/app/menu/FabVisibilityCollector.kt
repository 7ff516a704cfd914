/*
 * Shows or hides the menu fab as Boolean values arrive, and wires its click to open a messaging
 * screen. A click launches a coroutine that reads preferences, clears the chat indicator and then
 * picks one of two chat screens.
 */
package com.talrador.drive.android.app.menu

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.utils.ContactLauncher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FabVisibilityCollector(
    private val fragment: MenuFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = updateFab(value)

    private fun updateFab(showFab: Boolean) {
        val binding = fragment.contentBinding
        // GONE rather than INVISIBLE, so the hidden fab takes no layout space; a null binding
        // skips both this and the listener update.
        binding?.fab?.visibility = if (showFab) View.VISIBLE else View.GONE
        if (showFab) {
            binding?.fab?.setOnClickListener(View.OnClickListener { v -> openMessaging(fragment, v) })
        } else {
            binding?.fab?.setOnClickListener(null)
        }
    }

    companion object {
        private fun openMessaging(fragment: MenuFragment, v: View) {
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed first.
            fragment.lifecycleScope.launch {
                val isCBREnabled = fragment.preferenceStore.getMenuChatDeflection()
                // The chat indicator is cleared before either messaging screen opens.
                fragment.messageViewModel.notificationClicked()
                // The in-app dialog opens when the deflection flag is set or a chat session id is
                // stored; with the flag false and a null or empty id, the support chat opens
                // instead.
                if (isCBREnabled || !fragment.preferenceStore.getChatSessionId()
                        .isNullOrEmpty()
                ) {
                    // This tag is the one MessageListCollector looks up to decide whether the
                    // dialog is on screen.
                    MessagingFragment().show(
                        fragment.requireActivity().supportFragmentManager,
                        "MessagingFragment"
                    )
                } else {
                    ContactLauncher.openSupportChat(
                        fragment.activity,
                        fragment.menuViewModel.profileViewState.value.profile,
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
    }
}
