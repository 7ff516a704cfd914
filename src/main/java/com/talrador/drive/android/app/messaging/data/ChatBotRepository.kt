/*
 * Sends driver chat messages to a support chat bot over SupportChatApi and publishes the outcomes
 * through shared flows. The current session id is loaded from DriverPreferences at construction
 * and is replaced by the id in each successful reply, both in memory and in preferences.
 * sendMessage runs the request on ioDispatcher, logs an analytics event with the elapsed time, and
 * emits either a reply on messages (plus true on escalate) or a ChatBotErrorData on errors.
 * complete, feedback and the session status check log failures and never rethrow them.
 */
package com.talrador.drive.android.app.messaging.data

import android.util.Log
import api.SupportChatApi
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.ChatBodyCompleteBody
import com.talrador.drive.android.app.data.remote.model.ChatBotBody
import com.talrador.drive.android.app.data.remote.model.ChatBotFeedbackBody
import com.talrador.drive.android.app.data.remote.model.ChatBotResponse
import com.talrador.drive.android.app.data.remote.model.CurrentChatBotSessionResponse
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChatBotRepository(
    private val preferenceStore: DriverPreferences,
    private val analyticsManager: AnalyticsManager,
    private val messagesWebService: SupportChatApi,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Each flow is a plain MutableSharedFlow with no replay and no buffer, so emit waits for
     * active collectors, and a value emitted while no one collects is lost.
     */
    private val mutableMessages: MutableSharedFlow<MessageDataState> = MutableSharedFlow()
    val messages: SharedFlow<MessageDataState> = mutableMessages.asSharedFlow()

    private val mutableEscalate: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val escalate: SharedFlow<Boolean> = mutableEscalate.asSharedFlow()

    private val mutableErrors: MutableSharedFlow<ChatBotErrorData> = MutableSharedFlow()
    val errors: SharedFlow<ChatBotErrorData> = mutableErrors.asSharedFlow()

    private val mutableCompletion: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val completion: SharedFlow<Boolean> = mutableCompletion.asSharedFlow()

    private val mutableStatus: MutableSharedFlow<Any> = MutableSharedFlow()
    private val status: SharedFlow<Any> = mutableStatus.asSharedFlow()

    /**
     * An empty id means there is no session, and complete then skips the server call.
     */
    private var sessionId: String = ""

    private val chatBotAnalytics: PerformGigAnalytics

    /**
     * Results are emitted from coroutines launched in this scope, so sendMessage returns without
     * waiting for collectors.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    init {
        // A persisted id resumes the earlier session after a restart, and a null stored id leaves
        // the id empty.
        preferenceStore.chatRosieSessionId?.let {
            sessionId = it
        } ?: run { sessionId = "" }

        chatBotAnalytics = PerformGigAnalytics(analyticsManager = analyticsManager)
    }

    /**
     * The id is reset to empty after a successful call or when there was no session, but it is
     * kept if completeChat throws. The returned value is whatever the try/catch block yields.
     */
    suspend fun complete(): Any = withContext(ioDispatcher) {
        try {
            if (sessionId.isNotEmpty()) {
                messagesWebService.completeChat(ChatBodyCompleteBody(sessionId = sessionId))
            }
            sessionId = ""
        } catch (error: Exception) {
            Log.e("chat_bot", error.toString())
        }
    }

    /**
     * This call sends the sessionId argument it is given, not the stored id.
     */
    suspend fun feedback(sessionId: String, experience: Boolean, tags: List<String>, comments: String): Any =
        withContext(ioDispatcher) {
            try {
                messagesWebService.sendChatFeedback(
                    ChatBotFeedbackBody(
                        sessionId = sessionId,
                        experience = experience,
                        tags = tags,
                        comments = comments
                    )
                )
            } catch (error: Exception) {
                Log.e("chat_bot", error.toString())
            }
        }

    /**
     * Returns true only when the server reports the stored session as completed. A null flag, a
     * response of another type or any exception all give false.
     */
    suspend fun checkCurrentChatBotSession(): Boolean {
        return withContext(ioDispatcher) {
            try {
                val response = messagesWebService.getChatSessionStatus(sessionId)

                when (response) {
                    is CurrentChatBotSessionResponse -> response.completed ?: false
                    else -> false
                }
            } catch (error: Exception) {
                Log.e("chat_bot", error.toString())
                false
            }
        }
    }

    /**
     * The sessionId parameter goes into the request, while the analytics events use the stored id.
     * retry is only copied into the error data.
     */
    suspend fun sendMessage(sessionId: String, message: MessageDataState, retry: Int) {
        val start = System.currentTimeMillis()

        // Either the response or the exception thrown by the request
        val result = withContext(ioDispatcher) {
            try {
                messagesWebService.sendChatMessage(ChatBotBody(sessionId, message.message))
            } catch (error: Exception) {
                error
            }
        }

        // Integer division truncates the duration to whole seconds, so 2900 ms becomes 2.
        val chatBotDuration = (System.currentTimeMillis() - start) / 1000

        when (result) {
            is Exception -> {
                // Only a socket timeout counts as a connection error. Every other exception,
                // including a response that fails to parse, is reported as a server error.
                val errorState = if (result is SocketTimeoutException) {
                    chatBotAnalytics.logRosieEscalation("chat_bot_message_failed", this.sessionId, chatBotDuration, null, null, null)

                    MessageErrorState.CONNECTION
                } else {
                    chatBotAnalytics.logRosieEscalation("chat_bot_message_parse_failed", this.sessionId, chatBotDuration, null, null, null)

                    MessageErrorState.SERVER
                }

                scope.launch {
                    mutableErrors.emit(ChatBotErrorData(message, errorState, retry))
                }
            }
            else -> {
                // Any result that is not an exception is treated as a ChatBotResponse.
                val chatBotResponse = result as ChatBotResponse
                scope.launch {
                    // The stored session id is replaced inside the launched coroutine on
                    // Dispatchers.Default, so the new id may not be set yet when sendMessage
                    // returns. It is stored before the escalation below, whose handoff reads it.
                    this@ChatBotRepository.sessionId = chatBotResponse.sessionId
                    preferenceStore.chatRosieSessionId = chatBotResponse.sessionId

                    // An empty reply is still emitted below, but it is logged under its own event
                    // name.
                    val eventName = if (chatBotResponse.message.isEmpty()) {
                        "chat_bot_message_empty"
                    } else {
                        "chat_bot_message_success"
                    }

                    chatBotAnalytics.logRosieEscalation(eventName, this@ChatBotRepository.sessionId, chatBotDuration,
                        null, null, chatBotResponse.escalate
                    )

                    // The reply's session id travels in the message's any field, so collectors can
                    // see which session produced it.
                    mutableMessages.emit(
                        MessageDataState(
                            any = chatBotResponse.sessionId,
                            messageType = MessageType.ROSIE,
                            message = chatBotResponse.message,
                            ""
                        )
                    )
                    // A null or false escalate emits nothing.
                    if (chatBotResponse.escalate == true) mutableEscalate.emit(true)
                }
            }
        }
    }

    /**
     * Carries the original message back with the error state and retry count, so a collector can
     * resend it through sendMessage.
     */
    data class ChatBotErrorData(val messageDataState: MessageDataState, val errorState: MessageErrorState, val retry: Int)

}
