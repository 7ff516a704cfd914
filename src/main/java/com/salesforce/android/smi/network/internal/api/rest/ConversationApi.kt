package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.network.data.domain.conversation.ConversationsQuery
import com.salesforce.android.smi.network.data.domain.conversation.InternalCoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.internal.dto.request.CreateConversationRequest
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationEntriesRequest
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationsRequest
import com.salesforce.android.smi.remote.internal.dto.request.RegisterDeviceRequest
import com.salesforce.android.smi.remote.internal.dto.request.TypingStartedIndicatorRequest
import com.salesforce.android.smi.remote.internal.dto.request.acknowledgement.DeliveryAcknowledgeEntriesRequest
import com.salesforce.android.smi.remote.internal.dto.request.acknowledgement.ReadAcknowledgeEntriesRequest
import com.salesforce.android.smi.network.internal.dto.response.ConversationEntriesQueryResponse
import java.util.UUID
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Streaming as w_2
import retrofit2.http.Url as y_2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Communicate messaging API requests for Conversation endpoints
 */
internal interface ConversationApi {
    /**
     * Returns the parsed conversation directly, so Retrofit throws on a non-success status instead
     * of returning it.
     */
    @o_2("iamessage/v1/conversation")
    suspend fun createConversation(@a_2 body: CreateConversationRequest): InternalCoreConversation

    /**
     * Returns Response<ResponseBody> so the caller checks the status and reads the raw bytes
     * itself.
     */
    @f_2
    @w_2
    suspend fun fetchUrl(@y_2 url: String): Response<ResponseBody>

    /**
     * Sends the message entry and the file as two separate parts. The conversationId fills the
     * {conversationId} segment of the path.
     */
    @l_2
    @o_2("iamessage/v1/conversation/{conversationId}/file")
    suspend fun uploadFile(
        @q_2("messageEntry") messageEntry: RequestBody,
        @q_2 file: MultipartBody.Part,
        @s_2("conversationId") conversationId: UUID
    ): Response<ResponseBody>

    @w_2
    @f_2("iamessage/v1/conversation/{conversationId}/transcript")
    suspend fun getTranscript(@s_2("conversationId") conversationId: UUID): Response<ResponseBody>

    /**
     * Returns nothing, so only success or a thrown error reaches the caller. The developer name is
     * sent as esDeveloperName.
     */
    @b("iamessage/v1/conversation/{conversationId}/session")
    suspend fun endSession(
        @s_2("conversationId") conversationId: UUID,
        @t_2("esDeveloperName") developerName: String
    )

    @o_2("iamessage/v1/conversation/{conversationId}/message")
    suspend fun sendMessage(@a_2 body: Message, @s_2("conversationId") conversationId: UUID): Response<ResponseBody>

    @o_2("iamessage/v1/conversation/{conversationId}/readAcknowledgeEntry")
    suspend fun acknowledgeRead(@a_2 body: ReadAcknowledgeEntriesRequest, @s_2("conversationId") conversationId: UUID)

    @o_2("iamessage/v1/conversation/{conversationId}/deliveryAcknowledgeEntries")
    suspend fun acknowledgeDelivery(@a_2 body: DeliveryAcknowledgeEntriesRequest, @s_2("conversationId") conversationId: UUID)

    /**
     * Capability registration and push registration use the same path and differ only in the body
     * type.
     */
    @o_2("iamessage/v1/device/registerDeviceCapabilities")
    suspend fun registerCapabilities(@a_2 body: RegisterDeviceRequest.RegisterCapabilitiesRequest)

    @o_2("iamessage/v1/device/registerDeviceCapabilities")
    suspend fun registerPushNotifications(@a_2 body: RegisterDeviceRequest.RegisterPushNotificationsRequest)

    @o_2("iamessage/v1/queries/conversation/list")
    suspend fun queryConversations(@a_2 body: QueryConversationsRequest): ConversationsQuery

    /**
     * Typing indicators go to the generic entry path rather than to a dedicated endpoint.
     */
    @o_2("iamessage/v1/conversation/{conversationId}/entry")
    suspend fun sendTypingIndicator(@a_2 body: TypingStartedIndicatorRequest, @s_2("conversationId") conversationId: UUID)

    @o_2("iamessage/v1/queries/conversation/{conversationId}/entries")
    suspend fun queryConversationEntries(@a_2 body: QueryConversationEntriesRequest, @s_2("conversationId") conversationId: UUID): ConversationEntriesQueryResponse
}
