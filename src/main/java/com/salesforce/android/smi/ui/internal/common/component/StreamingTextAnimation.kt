/*
 * Builds the text for a streaming message as a typewriter animation. The composable reads a
 * StreamingTextState and returns the text revealed so far, with a streaming indicator added. A
 * LaunchedEffect moves the state's current index forward one step at a time, pausing between
 * steps. The last animated result is remembered and returned whenever the state has no text.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.domain.extensions.emptyName
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextState
import kotlinx.coroutines.delay

@Composable
internal fun streamingTextAnimation(
    state: StreamingTextState,
    rate: Long,
    onDelay: suspend (Long) -> Unit = { delay(rate) }
): String {

    // Last animated text, returned when the state has no text
    val subString = remember { mutableStateOf(String.emptyName()) }
    // The indicator goes before the text for right-to-left layouts and after it for left-to-right
    // layouts.
    val streamingIndicator = stringResource(SmiStringIds.streamingTextIndicator)

    val direction = LocalLayoutDirection.current

    // When getText() is null, the elvis operator falls back to the last stored result.
    val result = state.getText()?.let { targetText ->
        val currentIndex = state.getCurrentIndex()
        // This is rebuilt whenever currentIndex changes, starting from the text up to that index.
        // For example, "Hello" at index 2 starts as "He".
        val displayedSubString = remember(currentIndex) {
            mutableStateOf(targetText.substringOf(0, currentIndex))
        }
        val textEndIndex = state.getTextEndIndex()

        // Nothing to animate: not streaming and still at the start, or already at the end
        val isStreamingComplete = !state.isStreamingTokenSource() && currentIndex == 0
        val hasAnimationCompleted = currentIndex == textEndIndex

        // Because let is inline, this return exits the whole composable, so no effect is launched
        // and the stored result is not updated.
        if (isStreamingComplete || hasAnimationCompleted) {
            return targetText
        }

        // Concurrent coroutine, streaming text animation display
        LaunchedEffect(targetText) {
            // The loop restarts only when targetText changes, because the effect is keyed on it.
            for (i in currentIndex until textEndIndex) {
                displayedSubString.storeSubString(targetText.substringOf(0, i))
                // A negative value from next() moves the index straight to the end.
                val next = state.getCharacterIterator().next().takeIf { it >= 0 }
                state.setCurrentIndex(next ?: textEndIndex)
                // The default onDelay waits for rate milliseconds between steps.
                onDelay(rate)
            }
        }

        // For example, "He" in a left-to-right layout becomes "He" followed by the indicator.
        when (direction) {
            LayoutDirection.Rtl -> streamingIndicator + displayedSubString.readDisplayedSubString()
            LayoutDirection.Ltr -> displayedSubString.readDisplayedSubString() + streamingIndicator
        }.also { subString.writeSubString(it) }
    } ?: subString.readSubString()

    return result
}

// Returns a substring with clamped bounds, or the full string if that fails
private fun String.substringOf(startIndex: Int, endIndex: Int): String {
    return try {
        // Both bounds are clamped to the range 0 to length, so "abc".substringOf(0, 10) gives
        // "abc".
        subSequence(
            startIndex = startIndex.coerceIn(0, length),
            endIndex = endIndex.coerceIn(0, length)
        ).toString()
    } catch (ex: Exception) {
        // If the start still lies past the end after clamping, subSequence throws and the whole
        // string is returned.
        this
    }
}

// Reader/Writer for sub string
private fun MutableState<String>.readSubString() = value
private fun MutableState<String>.writeSubString(newString: String) {
    value = newString
}

private fun MutableState<String>.readDisplayedSubString() = value
private fun MutableState<String>.storeSubString(newString: String) {
    value = newString
}
