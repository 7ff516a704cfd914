/*
 * Shows a streamed text entry and removes it with a vertical shrink animation.
 * rememberStreamingTextState creates a saveable state only for entries that qualify as streaming
 * text, keyed by the entry identifier. StreamingTextEntry drives AnimatedVisibility from that
 * state's animatable. isHidden reports when the exit shrink has finished or when no state exists.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.salesforce.android.smi.ui.internal.ConversationEntryState

@Composable
internal fun StreamingTextEntry(state: StreamingTextState, highlight: Boolean) {
    // The text appears instantly with no enter animation and collapses over 1000 ms when the
    // animatable's target turns false.
    AnimatedVisibility(
        visibleState = state.getAnimatable(),
        enter = EnterTransition.None,
        exit = shrinkVertically(animationSpec = tween(durationMillis = 1000))
    ) {
        renderText(isLocal = false, highlight = highlight, state.getStreamedText(), state.getText())
    }
}

/**
 * This is true when there is no state, or when the animation is idle and the text is not visible,
 * which means the exit shrink has finished.
 */
internal fun StreamingTextState?.isHidden() =
    this == null || (getAnimatable().isIdle && !getAnimatable().currentState)

@Composable
internal fun rememberStreamingTextState(entry: ConversationEntryState.Delivered): StreamingTextState? {
    return if (StreamingTextState.isStreamingText(entry)) {
        // Keying by identifier keeps one state per entry across recomposition and saved-state
        // restore, and a different entry gets a fresh state. updateFromEntry runs on every
        // recomposition to sync it with the latest entry.
        rememberSaveable(
            key = entry.identifier,
            saver = StreamingTextState.getSaver(),
            init = { StreamingTextState() }
        ).updateFromEntry(entry)
    } else {
        // Non-streaming entries get null, which isHidden treats as hidden.
        null
    }
}
