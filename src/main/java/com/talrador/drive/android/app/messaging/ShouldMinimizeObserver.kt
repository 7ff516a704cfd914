/*
 * When the view model asks to minimize the chat, clears input focus and resets the request to
 * false, so each request is handled once; false emissions do nothing.
 */
package com.talrador.drive.android.app.messaging

import kotlinx.coroutines.flow.FlowCollector

internal class ShouldMinimizeObserver(
    private val fragment: MessagingFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(shouldMinimize: Boolean) {
        onMinimizeChanged(shouldMinimize)
    }

    suspend fun onMinimizeChanged(shouldMinimize: Boolean) {
        if (shouldMinimize) {
            fragment.clearInputFocus()
            fragment.viewModel.shouldMinimizeChat(false)
        }
    }
}
