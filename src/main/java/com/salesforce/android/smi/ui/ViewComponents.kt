package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable

/**
 * A component library for providing various custom composable hooks for the SDK.
 */
interface ViewComponents {
    /**
     * Provides a hook to wrap the [content] composable with custom UI elements.
     * @param content Content Composable for a chat message received.
     * @param entry The [ChatFeedEntry] object that contains more custom message-specific data.
     */
    @Composable
    fun ChatFeedEntry(entry: ChatFeedEntry, content: @Composable () -> Unit) {
        // The default renders the content unchanged; an override can wrap it with its own UI.
        content()
    }

    /**
     * Provides a hook to wrap the "markdown" component used for displaying markdown text received
     * from agents on the messaging screen.
     * @param text The text content displayed within the "markdown" component.
     * @param content Markdown Content Composable to be displayed.
     */
    @Composable
    fun MarkdownContent(text: String, content: @Composable () -> Unit) {
        content()
    }

    /**
     * Provides a hook to wrap the fallback message shown when the conversation can't go on.
     * @param text The fallback message text.
     * @param content Fallback message Composable to be displayed.
     */
    @Composable
    fun FallbackMessage(text: String, content: @Composable () -> Unit) {
        content()
    }

    companion object {
        /**
         * Holds the default [ViewComponents] object.
         */
        internal class DefaultViewComponents : ViewComponents

        /**
         * Overrides nothing, so every hook falls through to the interface defaults and renders its
         * content as is.
         */
        val defaultComponents : ViewComponents = DefaultViewComponents()
    }
}
