/*
 * Builds a real NavHostController with the chat feed, pre-chat and a nested options graph, drives
 * it through ChatNavigation.navigateDebounced, and reads the routes on the back stack. It checks
 * that the two pre-chat modes differ in whether the feed stays beneath, and that a throttle window
 * drops a second request made within it. The main looper is idled after each request, so posted
 * work has run before the stack is read.
 */
package com.salesforce.android.smi.ui.internal.navigation

import android.app.Application
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening the conversation lands on the feed; pre-chat before a conversation replaces the feed, mid-session pre-chat stacks on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatNavigationTest {

    private val navController = NavHostController(RuntimeEnvironment.getApplication()).apply {
        // The ComposeNavigator has to be registered before the graph is set, because composable
        // destinations need it.
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = ChatFeedDestination.ChatFeed().toRoutePath) {
            composable(ChatFeedDestination.ChatFeed().toRoutePath, ChatFeedDestination.ChatFeed().args) {}
            composable(ChatFeedDestination.PreChat().toRoutePath, ChatFeedDestination.PreChat().args) {}
            // The options group has a route of its own and starts at the Options screen.
            navigation(
                startDestination = ChatFeedDestination.OptionsDestination.Options().toRoutePath,
                route = ChatFeedDestination.OptionsDestination.toRoutePath,
            ) {
                composable(ChatFeedDestination.OptionsDestination.Options().toRoutePath) {}
                composable(ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath) {}
            }
        }
    }

    // throttle window 0: every request passes; the action runs at once
    private val navigation = ChatNavigation(navController, CoroutineScope(Dispatchers.Unconfined), 0)

    /**
     * Idles the main looper so the navigation has taken effect before the stack is read.
     */
    private fun go(destination: ChatFeedDestination) {
        navigation.navigateDebounced(destination)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The root graph has no route, so mapNotNull leaves only screen destinations.
     */
    private fun stack() = navController.currentBackStack.value.mapNotNull { it.destination.route }

    @Test
    fun preChatModesDecideWhatStaysUnderThePreChatScreen() {
        assertEquals(listOf("chatFeed?entryId={entryId}"), stack())

        // SessionStart pushes pre-chat on top of the feed and passes the mode as an argument.
        go(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.SessionStart))
        assertEquals(listOf("chatFeed?entryId={entryId}", "preChat?mode={mode}"), stack())
        assertEquals("SessionStart", navController.currentBackStackEntry?.arguments?.getString("mode"))

        // PopBackStack returns to the feed.
        go(ChatFeedDestination.PopBackStack)
        assertEquals(listOf("chatFeed?entryId={entryId}"), stack())

        // ConversationStart removes the feed, leaving pre-chat alone on the stack.
        go(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.ConversationStart))
        assertEquals(listOf("preChat?mode={mode}"), stack())
    }

    @Test
    fun optionsGroupOpensOnOptionsAndRepeatsWithinTheWindowAreDropped() {
        // With a 60 s window, the second request, made right after the first, is dropped.
        val throttled = ChatNavigation(navController, CoroutineScope(Dispatchers.Unconfined), 60_000)
        throttled.navigateDebounced(ChatFeedDestination.OptionsDestination)
        throttled.navigateDebounced(ChatFeedDestination.OptionsDestination.TranscriptViewer())
        shadowOf(Looper.getMainLooper()).idle()
        // Navigating to the group lands on its start destination, whose route is options/main.
        assertEquals("options/main", navController.currentDestination?.route)
        // An unknown mode string falls back to ConversationStart.
        assertEquals(ChatFeedDestination.PreChat.PreChatMode.ConversationStart, ChatFeedDestination.PreChat.PreChatMode.fromString("bogus"))
    }
}
