package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.request.messages.HandoffBody
import com.talrador.drive.android.data.remote.response.messages.HandoffResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Hands a chat-bot conversation over to a live agent (the same URL as api.SupportChatApi's
 * requestHandoff) for the coroutine data layer: a non-2xx reply throws.
 */
interface HandoffService {

    @POST("https://support-chat-service.delivery.example/v1/chat/handoff")
    suspend fun writeSelf(@Body handoff_body: HandoffBody): HandoffResponse
}
