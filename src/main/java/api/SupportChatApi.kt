/*
 * Retrofit coroutine client for the support chat service, covering sending messages, reading the
 * bot-wide and per-session status, completing a chat, sending feedback and requesting a handoff.
 * Every method sends the same versioned Accept header and returns its body directly, so a non-2xx
 * reply surfaces as a thrown HttpException.
 */
package api

import com.talrador.drive.android.app.data.remote.model.ChatBodyCompleteBody
import com.talrador.drive.android.app.data.remote.model.ChatBotBody
import com.talrador.drive.android.app.data.remote.model.ChatBotFeedbackBody
import com.talrador.drive.android.app.data.remote.model.ChatBotResponse
import com.talrador.drive.android.app.data.remote.model.ChatBotStatusResponse
import com.talrador.drive.android.app.data.remote.model.CurrentChatBotSessionResponse
import com.talrador.drive.android.app.data.remote.model.HandoffBody
import com.talrador.drive.android.app.data.remote.model.HandoffResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SupportChatApi {

    @Headers("Accept: application/json; version=3")
    @POST("https://support-chat-service.delivery.example/v1/chat/message")
    suspend fun sendChatMessage(@Body chatBotBody: ChatBotBody): ChatBotResponse

    /**
     * The header and verb annotations can appear in either order, and Retrofit applies both the
     * same way.
     */
    @GET("https://support-chat-service.delivery.example/v1/chat/status")
    @Headers("Accept: application/json; version=3")
    suspend fun getChatBotStatus(): ChatBotStatusResponse

    /**
     * With a Unit return type Retrofit discards the response body, so the caller sees only success
     * or a thrown error.
     */
    @Headers("Accept: application/json; version=3")
    @POST("https://support-chat-service.delivery.example/v1/chat/complete")
    suspend fun completeChat(@Body completeBody: ChatBodyCompleteBody): Unit

    /**
     * Like completeChat, this returns Unit, so the server's reply body is not read.
     */
    @Headers("Accept: application/json; version=3")
    @POST("https://support-chat-service.delivery.example/v1/chat/feedback")
    suspend fun sendChatFeedback(@Body feedbackBody: ChatBotFeedbackBody): Unit

    /**
     * Unlike complete and feedback, a handoff request returns a parsed HandoffResponse to the
     * caller.
     */
    @Headers("Accept: application/json; version=3")
    @POST("https://support-chat-service.delivery.example/v1/chat/handoff")
    suspend fun requestHandoff(@Body handoffBody: HandoffBody): HandoffResponse

    /**
     * The session ID fills {sessionId} in the path, which gives the status of one session rather
     * than the service-wide status returned by getChatBotStatus.
     */
    @GET("https://support-chat-service.delivery.example/v1/chat/{sessionId}/status")
    @Headers("Accept: application/json; version=3")
    suspend fun getChatSessionStatus(@Path("sessionId") sessionId: String): CurrentChatBotSessionResponse
}
