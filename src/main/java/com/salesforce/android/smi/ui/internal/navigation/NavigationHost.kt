/*
 * Hosts the chat UI's navigation graph on the controller held by the global state. Each
 * ChatFeedDestination route is mapped to its screen composable, with slide-in and slide-out
 * transitions. One ChatFeedViewModel is obtained from the current ViewModelStoreOwner and handed
 * to the chat feed, pre-chat, options, attachment viewer and form screens so they share its state;
 * the transcript viewer gets only the global state. A destination-change listener hides the soft
 * keyboard on every route change and is registered only while this composable stays in the
 * composition.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.attachmentViewerRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedViewModel
import com.salesforce.android.smi.ui.internal.screens.form.FormMessageRoute
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRoute
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRoute
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerRoute

@Composable
internal fun NavigationHost(
    globalState: SMIGlobalState,
    startDestination: ChatFeedDestination = ChatFeedDestination.ChatFeed(),
) {
    // The controller comes from globalState rather than being created here, so the back stack this
    // host draws is the one reachable through the global state.
    val navController = globalState.navController
    // The duration is passed to every Animations enter and exit call below.
    val animationDuration = globalState.transitionDuration

    // The KeyboardController allows us to
    // hide the keyboard when the user navigates between screens
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remember the listener so that recompositions
    // reuse the same instance for addOnDestinationChangedListener
    val listener = remember(keyboardController) {
        // All three listener parameters are ignored, so any destination change hides the keyboard;
        // when no keyboard controller is provided the call is skipped.
        NavController.OnDestinationChangedListener { _, _, _ ->
            keyboardController?.hide()
        }
    }
    // The effect is keyed on both controller and listener. If either changes, onDispose removes
    // the old listener before the new one is added, so no stale listener stays registered.
    DisposableEffect(navController, listener) {
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    // The factory ignores modelClass and always builds a ChatFeedViewModel from globalState, so it
    // only fits requests for that class, as in the viewModel call below. A new factory object is
    // built on each recomposition, but the store uses it only when it holds no instance yet.
    val factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChatFeedViewModel(globalState) as T
            }
        }
    // Composing without a ViewModelStoreOwner throws an IllegalStateException, because the shared
    // view model must live in a store.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // With a null key, the store keys the instance by class. Later compositions under the same
    // owner get the same ChatFeedViewModel, scoped to that owner rather than to any back stack
    // entry. The owner's default creation extras are passed when it offers them; otherwise empty
    // extras are used.
    val chatFeedViewModel: ChatFeedViewModel = viewModel(
        modelClass = ChatFeedViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = factory,
        extras = when (viewModelStoreOwner) {
            is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        },
    )

    // startDestination must render to one of the route strings registered below; by default that
    // is the chat feed.
    NavHost(
        navController = navController,
        startDestination = startDestination.toRoutePath,
    ) {
        // Destination instances are built here only to read route patterns and argument lists; the
        // actual values arrive in backStackEntry. The hide call in the body runs on each
        // composition of the entry, as well as through the listener.
        composable(
            route = ChatFeedDestination.ChatFeed().toRoutePath,
            arguments = ChatFeedDestination.ChatFeed().args,
        ) { backStackEntry ->
            keyboardController?.hide()
            ChatFeedRoute(
                navBackStackEntry = backStackEntry,
                globalState = globalState,
                chatFeedViewModel = chatFeedViewModel,
            )
        }
        composable(
            route = ChatFeedDestination.PreChat().toRoutePath,
            arguments = ChatFeedDestination.PreChat().args,
            enterTransition = {
                Animations.enterFromRight(animationDuration)
            },
            exitTransition = {
                Animations.exitToRight(animationDuration)
            },
        ) { backStackEntry ->
            keyboardController?.hide()

            // The mode is read as a string; if the entry has no arguments, null is passed to
            // fromString.
            val mode = ChatFeedDestination.PreChat.PreChatMode.fromString(
                mode = backStackEntry.arguments?.getString("mode"),
            )
            PreChatRoute(
                globalState = globalState,
                preChatMode = mode,
                sharedViewModel = chatFeedViewModel,
            )
        }
        // Navigating to the OptionsDestination route opens the Options screen first, with the
        // transcript viewer nested in the same graph.
        navigation(
            startDestination = ChatFeedDestination.OptionsDestination.Options().toRoutePath,
            route = ChatFeedDestination.OptionsDestination.toRoutePath,
        ) {
            composable(
                route = ChatFeedDestination.OptionsDestination.Options().toRoutePath,
                // No animation when returning from or moving to the transcript viewer
                enterTransition = {
                    when (initialState.destination.route) {
                        // initialState is the entry being left. When coming back from the
                        // transcript viewer, null is returned instead of the slide.
                        ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath -> {
                            null
                        }

                        else -> {
                            Animations.enterFromRight(animationDuration)
                        }
                    }
                },
                exitTransition = {
                    when (targetState.destination.route) {
                        // targetState is the entry being entered. On the way to the transcript
                        // viewer, null is returned, so only the viewer's own enterFromRight runs.
                        ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath -> {
                            null
                        }

                        else -> {
                            Animations.exitToRight(animationDuration)
                        }
                    }
                },
            ) {
                ConversationOptionsRoute(
                    globalState = globalState,
                    sharedViewModel = chatFeedViewModel,
                )
            }
            composable(
                route = ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath,
                enterTransition = {
                    Animations.enterFromRight(animationDuration)
                },
                exitTransition = {
                    Animations.exitToRight(animationDuration)
                },
            ) {
                // The transcript viewer gets no view model and no hide call in its body; the
                // destination listener still hides the keyboard on arrival.
                TranscriptViewerRoute(globalState = globalState)
            }
        }
        // Unlike the other argument-taking screens, this body does not hide the keyboard itself
        // and relies on the destination listener.
        composable(
            route = ChatFeedDestination.AttachmentViewer().toRoutePath,
            arguments = ChatFeedDestination.AttachmentViewer().args,
            enterTransition = {
                Animations.enterFromRight(animationDuration)
            },
            exitTransition = {
                Animations.exitToRight(animationDuration)
            },
        ) { backStackEntry ->
            attachmentViewerRoute(
                navBackStackEntry = backStackEntry,
                globalState = globalState,
                chatFeedViewModel = chatFeedViewModel,
            )
        }
        // The form screen receives the whole back stack entry plus the shared view model, in the
        // same way as the chat feed.
        composable(
            route = ChatFeedDestination.Form().toRoutePath,
            arguments = ChatFeedDestination.Form().args,
            enterTransition = {
                Animations.enterFromRight(animationDuration)
            },
            exitTransition = {
                Animations.exitToRight(animationDuration)
            },
        ) { backStackEntry ->
            keyboardController?.hide()
            FormMessageRoute(backStackEntry, globalState = globalState, sharedViewModel = chatFeedViewModel)
        }
    }
}
