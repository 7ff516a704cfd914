package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope

internal class ChatNavigation(
    private val navController: NavController,
    coroutineScope: CoroutineScope,
    throttleTime: Int
) : AbstractNavigation(
    navController,
    coroutineScope,
    throttleTime,
) {

    /**
     * Screens above the chat feed are dropped without saving state, and the chat feed entry itself
     * stays. Single top stops an identical copy of the target from stacking on top of itself.
     */
    private fun navOptionsPopToChatFeed(): NavOptions = navOptions {
        launchSingleTop = true
        restoreState = false
        // Pop up to the chat feed, retaining the back stack up to the chat feed.
        popUpTo(ChatFeedDestination.ChatFeed().toDestinationPath) {
            saveState = false
            inclusive = false
        }
    }

    /**
     * With inclusive true, the graph entry is popped too, so the target becomes the new root. With
     * false, the graph entry stays.
     */
    private fun navOptionsPopToGraph(inclusive: Boolean): NavOptions = navOptions {
        launchSingleTop = true
        restoreState = false
        // Pop up to the current graph.
        popUpTo(navController.graph.id) {
            saveState = false
            this.inclusive = inclusive
        }
    }

    private fun navigateTo(
        destination: ChatFeedDestination,
        navOptions: NavOptions? = null
    ) {
        navController.navigate(destination.toDestinationPath, navOptions)
    }

    private fun popBackStackOrStart() {
        // popBackStack returns false when nothing can be popped. Navigating to Start then keeps
        // the screen from having no destination.
        if (!navController.popBackStack()) {
            // Could not go back, pop the entire graph and navigate to "Start".
            navigateAndPopInclusive(ChatFeedDestination.Start())
        }
    }

    private fun navigateToPreChat(destination: ChatFeedDestination.PreChat) {
        val mode = ChatFeedDestination.PreChat.PreChatMode
            .fromString(destination.argsValueMap["mode"] as String)
        when (mode) {
            ChatFeedDestination.PreChat.PreChatMode.ConversationStart -> {
                // Pop to the graph (exclusively) before navigating to the pre-chat screen.
                navigateTo(
                    destination,
                    navOptionsPopToGraph(inclusive = false)
                )
            }
            ChatFeedDestination.PreChat.PreChatMode.SessionStart,
            ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt -> {
                // Pop to the ChatFeed screen (exclusively) before navigating
                // to the pre-chat screen (relaunched and single top).
                navigateTo(
                    destination,
                    navOptionsPopToChatFeed()
                )
            }
        }
    }

    private fun navigateAndPopInclusive(destination: ChatFeedDestination) {
        // Pop out the entire graph (inclusive).
        navigateTo(
            destination,
            navOptionsPopToGraph(inclusive = true)
        )
    }

    /**
     * Any exception from navigating is logged, and the whole graph is replaced by Start. The
     * recovery call sits outside the try.
     */
    override fun onNavigate(destination: ChatFeedDestination) {
        try {
            when (destination) {
                is ChatFeedDestination.Start -> {
                    // A fresh Start is built, so any arguments on the incoming destination are
                    // ignored.
                    navigateAndPopInclusive(ChatFeedDestination.Start())
                }
                is ChatFeedDestination.ChatFeed -> {
                    navigateTo(destination, navOptionsPopToChatFeed())
                }
                is ChatFeedDestination.OptionsDestination.Options,
                is ChatFeedDestination.OptionsDestination.TranscriptViewer,
                is ChatFeedDestination.Form,
                is ChatFeedDestination.AttachmentViewer,
                is ChatFeedDestination.OptionsDestination -> {
                    // With no options, the screen is pushed onto the current stack, so back
                    // returns to the previous screen.
                    navigateTo(destination)
                }
                is ChatFeedDestination.PreChat -> {
                    navigateToPreChat(destination)
                }
                is ChatFeedDestination.PopBackStack -> {
                    popBackStackOrStart()
                }
            }
        } catch (e: Exception) {
            // Attempt to recover from a navigation exception.
            logger.log(Level.WARNING, "Failed to navigate to destination: ${e.message}")

            // Navigation failed, pop the entire graph with inclusive=true and navigate from the root Start destination
            navigateAndPopInclusive(ChatFeedDestination.Start())
        }
    }
}
