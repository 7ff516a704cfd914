/*
 * Builds and remembers the objects the chat-feed UI shares: navigation controller, a
 * composition-bound coroutine scope, core and conversation clients, theme values and the event
 * callback. rememberGlobalState creates the controller and scope, reads everything else from the
 * UIClient, and passes it all to createGlobalState, which keeps one instance until a key changes.
 * Screens navigate through navigateTo, which forwards to one ChatNavigation built from that same
 * controller and scope.
 */
package com.salesforce.android.smi.ui.internal

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatNavigation
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import kotlinx.coroutines.CoroutineScope

/**
 * Internal implementation for maintaining the global state within the chat-feed composable.
 *
 * @property navController A NavHostController for navigating within the application.
 */
internal class SMIGlobalState private constructor(
    val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    val onExit: () -> Unit,
    val configuration: UIConfiguration,
    val sessionContext: CoreClient,
    val launchContext: ConversationClient,
    val colorSchemes: SMIColorSchemes? = null,
    val icons: SMIIcons?,
    val onNavigate: ((ChatFeedDestination) -> Unit)? = null,
    val viewComponents : ViewComponents,
    val transitionDuration: Int = 500
) {
    /**
     * Built once per state, so every navigateTo call shares it; the scope comes from
     * rememberCoroutineScope and is cancelled when the calling composable leaves the composition.
     */
    private val chatNavigation = ChatNavigation(
        navController,
        coroutineScope,
        200
    )

    fun navigateTo(destination: ChatFeedDestination) {
        chatNavigation.navigateDebounced(destination)
    }

    companion object Factory {
        /**
         * A safe cast that returns null for any other UIClient implementation, so such clients
         * give the state null colorSchemes and icons.
         */
        private fun asInternalUIClient(uiClient: UIClient): InternalUIClient? {
            return uiClient as? InternalUIClient
        }

        /**
         * onExit is not a remember key, so a new onExit lambda on its own does not rebuild the
         * state, and the one captured at creation stays in use; transitionDuration is never passed
         * and stays 500.
         */
        @Composable
        private fun createGlobalState(
            navController: NavHostController,
            coroutineScope: CoroutineScope,
            onExit: () -> Unit,
            configuration: UIConfiguration,
            sessionContext: CoreClient,
            launchContext: ConversationClient,
            colorSchemes: SMIColorSchemes?,
            icons: SMIIcons?,
            callback: ((ChatFeedDestination) -> Unit)?,
            viewComponents : ViewComponents
        ): SMIGlobalState = remember(
            navController,
            coroutineScope,
            configuration,
            sessionContext,
            launchContext,
            colorSchemes,
            icons,
            callback,
            viewComponents
        ) {
            SMIGlobalState(
                navController,
                coroutineScope,
                onExit,
                configuration,
                sessionContext,
                launchContext,
                colorSchemes,
                icons,
                callback,
                viewComponents
            )
        }

        /**
         * Creates and remembers a [SMIGlobalState] instance that persists across recompositions.
         */
        @Composable
        fun rememberGlobalState(
            context: Context,
            uiClient: UIClient,
            onExit: () -> Unit
        ): SMIGlobalState {
            val navController = rememberNavController()
            val coroutineScope = rememberCoroutineScope()
            // The client calls run on every recomposition, and their results are remember keys, so
            // the state is rebuilt whenever they compare unequal to the previous ones. For an
            // InternalUIClient, colorSchemes is null and icons is defaultIcons, as declared there.
            return createGlobalState(
                navController = navController,
                coroutineScope = coroutineScope,
                onExit = onExit,
                configuration = uiClient.configuration,
                sessionContext = uiClient.createViewController(context),
                launchContext = uiClient.createConversationStore(context),
                colorSchemes = asInternalUIClient(uiClient)?.colorSchemes,
                icons = asInternalUIClient(uiClient)?.icons,
                callback = uiClient.eventHandler,
                viewComponents = uiClient.viewComponents
            )
        }
    }
}
