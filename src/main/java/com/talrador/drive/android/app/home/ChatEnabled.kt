/*
 * Asks the chat bot API whether chat is enabled, treating a null flag or any thrown exception as
 * false; the exception is only logged.
 */
package com.talrador.drive.android.app.home

import android.util.Log
import com.talrador.drive.android.app.data.remote.model.ChatBotStatusResponse

suspend fun HomeFragment.chatEnabled(): Boolean {
    return try {
        val chatEnabled: ChatBotStatusResponse
        chatEnabled = presenter.chatBotApi().getChatBotStatus()
        chatEnabled.chatEnabled ?: false
    } catch (e: Exception) {
        Log.d("chatbot_error", e.toString())
        false
    }
}
