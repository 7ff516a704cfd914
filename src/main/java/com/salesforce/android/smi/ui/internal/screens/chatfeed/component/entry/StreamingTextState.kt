/*
 * Holds the Compose state for streaming a text entry's content character by character: the text,
 * the index reached so far and whether the text came from streaming tokens. updateFromEntry copies
 * text from a message or streaming-token payload. It then sets the visibility transition target
 * from whether that text is non-blank and points the character BreakIterator at the new text.
 * getStreamedText passes the whole object to streamingTextAnimation, which works through these
 * getters. The companion saves and restores the index, text and token flag, and decides whether a
 * delivered entry should stream at all.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.component.streamingTextAnimation
import com.salesforce.android.smi.ui.internal.common.domain.extensions.followingBoundary
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageFormat
import java.text.BreakIterator
import java.text.StringCharacterIterator

/**
 * Use this state object to control how content is streamed.
 */
internal class StreamingTextState(
    private val initialIndex: Int = 0
) {
    /**
     * Position in the text reached by streaming; it starts at initialIndex and changes only
     * through setCurrentIndex.
     */
    private val indexState = mutableIntStateOf(initialIndex)
    private val textState = mutableStateOf<String?>(null)
    private val streamingTokenSourceState = mutableStateOf(false)
    /**
     * Character-boundary iterator shared with the animation; getTextEndIndex reports the end of
     * the text last loaded by updateCharacterBoundary, not of a later bare setText call.
     */
    private val characterIterator = BreakIterator.getCharacterInstance()
    /**
     * Built while the text is still null, so the transition starts at false; hasText is a getter,
     * and reading it here works because textState is already initialized above.
     */
    private val animatable = MutableTransitionState(hasText)

    private val hasText: Boolean get() = !getText().isNullOrBlank()

    fun getCharacterIterator(): BreakIterator = characterIterator

    fun getCurrentIndex(): Int = indexState.intValue

    fun getTextEndIndex(): Int = characterIterator.text.endIndex

    @Composable
    fun getStreamedText(): String {
        return streamingTextAnimation(this, 10L)
    }

    fun getText(): String? = textState.value
    fun setText(text: String?) {
        textState.value = text
    }

    fun isStreamingTokenSource(): Boolean = streamingTokenSourceState.value
    private fun setStreamingTokenSource(isStreamingTokenSource: Boolean) {
        streamingTokenSourceState.value = isStreamingTokenSource
    }

    /**
     * Loads the current text into the iterator and returns followingBoundary from the current
     * index; when the text is null it returns null and leaves the iterator as it was.
     */
    private fun updateCharacterBoundary(): Int? {
        getText()?.let { nonNullText ->
            characterIterator.setText(StringCharacterIterator(nonNullText))
            return characterIterator.followingBoundary(getCurrentIndex())
        }
        return null
    }

    fun getAnimatable(): MutableTransitionState<Boolean> = animatable

    fun setCurrentIndex(index: Int) {
        indexState.intValue = index
    }

    /**
     * Only a TextFormat message payload or a streaming-token payload changes anything, and every
     * other payload returns this unchanged; the current index is kept, not reset, when the text is
     * replaced.
     */
    fun updateFromEntry(entry: ConversationEntry): StreamingTextState {
        when (val it = entry.payload) {
            is EntryPayload.MessagePayload -> {
                when (val messageFormat = it.abstractMessage.content) {
                    is StaticContentFormat.TextFormat -> {
                        setText(text = messageFormat.text)
                        animatable.targetState = hasText
                        setStreamingTokenSource(isStreamingTokenSource = false)
                        updateCharacterBoundary()
                    }
                    else -> {}
                }
            }
            is EntryPayload.StreamingTokenPayload -> {
                setText(text = it.text)
                animatable.targetState = hasText
                setStreamingTokenSource(isStreamingTokenSource = true)
                updateCharacterBoundary()
            }
            else -> {}
        }
        return this
    }

    /**
     * Equality and hash depend only on initialIndex, so two states with the same starting index
     * compare equal whatever their text or current index.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamingTextState) return false
        return initialIndex == other.initialIndex
    }

    override fun hashCode(): Int = initialIndex.hashCode()

    override fun toString(): String = "StreamingTextState(initialIndex=$initialIndex)"

    companion object {
        /**
         * Restore builds a new state from the saved index and returns null if a value is missing
         * or has the wrong type, because the casts throw; the transition state and the iterator
         * are not saved.
         */
        private val SAVER: Saver<StreamingTextState, Any> = mapSaver(
            save = {
                mapOf(
                    "currentIndex" to it.getCurrentIndex(),
                    "text" to it.getText(),
                    "isStreamingTokenSource" to it.isStreamingTokenSource()
                )
            },
            restore = { savedMap ->
                try {
                    StreamingTextState(
                        savedMap["currentIndex"] as Int
                    ).apply {
                        setText(savedMap["text"] as String?)
                        setStreamingTokenSource(savedMap["isStreamingTokenSource"] as Boolean)
                    }
                } catch (e: Exception) {
                    null
                }
            }
        )

        fun getSaver(): Saver<StreamingTextState, Any> = SAVER

        /**
         * Return true if the underlying conversation entry state has streaming text.
         */
        fun isStreamingText(entry: ConversationEntryState.Delivered): Boolean {
            // Local entries never stream and streaming-token payloads always do; any other entry
            // streams only when its message format is TextFormat.
            return when {
                entry.isLocal -> {
                    false
                }
                entry.payload is EntryPayload.StreamingTokenPayload -> {
                    true
                }
                else -> {
                    entry.messageFormat() is StaticContentFormat.TextFormat
                }
            }
        }
    }
}
