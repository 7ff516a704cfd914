/*
 * Declares the Retrofit endpoints for conversations: creating and listing them, sending messages,
 * typing indicators, delivery and read acknowledgements, uploading files, fetching transcripts and
 * arbitrary URLs, ending a session, and registering device capabilities or push settings. UUID
 * path values are written into the URL as their string form. Functions that return a DTO or Unit
 * throw a Retrofit HttpException on a non-2xx reply. The functions that return
 * Response<ResponseBody> hand back the raw response instead, so their callers must check the
 * status themselves and close the body. All functions are suspend functions and must run in a
 * coroutine.
 */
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Communicate messaging API requests for Conversation endpoints
 */
internal interface ConversationApi {
    @POST("iamessage/v1/conversation")
    suspend fun createConversation(@Body body: CreateConversationRequest): InternalCoreConversation

    @GET
    @Streaming
    suspend fun fetchUrl(@Url url: String): Response<ResponseBody>

    /**
     * Sends a two-part multipart body: the message entry as a named part and the file part as
     * built by the caller, which must set its own part name and content type.
     */
    @Multipart
    @POST("iamessage/v1/conversation/{conversationId}/file")
    suspend fun uploadFile(
        @Part("messageEntry") messageEntry: RequestBody,
        @Part file: MultipartBody.Part,
        @Path("conversationId") conversationId: UUID
    ): Response<ResponseBody>

    /**
     * Streamed like fetchUrl, so a large transcript is not buffered in memory and the caller must
     * close the returned body.
     */
    @Streaming
    @GET("iamessage/v1/conversation/{conversationId}/transcript")
    suspend fun getTranscript(@Path("conversationId") conversationId: UUID): Response<ResponseBody>

    /**
     * Returns nothing on success; the developer name goes in the query string, not the body.
     */
    @DELETE("iamessage/v1/conversation/{conversationId}/session")
    suspend fun endSession(
        @Path("conversationId") conversationId: UUID,
        @Query("esDeveloperName") developerName: String
    )

    /**
     * Returns the raw Response, so a failed send shows up as a non-2xx code instead of an
     * exception.
     */
    @POST("iamessage/v1/conversation/{conversationId}/message")
    suspend fun sendMessage(@Body body: Message, @Path("conversationId") conversationId: UUID): Response<ResponseBody>

    /**
     * Read and delivery acknowledgements go to separate endpoints with separate request types.
     */
    @POST("iamessage/v1/conversation/{conversationId}/readAcknowledgeEntry")
    suspend fun acknowledgeRead(@Body body: ReadAcknowledgeEntriesRequest, @Path("conversationId") conversationId: UUID)

    @POST("iamessage/v1/conversation/{conversationId}/deliveryAcknowledgeEntries")
    suspend fun acknowledgeDelivery(@Body body: DeliveryAcknowledgeEntriesRequest, @Path("conversationId") conversationId: UUID)

    /**
     * This call and registerPushNotifications post to the same path and differ only in their
     * request body subtype.
     */
    @POST("iamessage/v1/device/registerDeviceCapabilities")
    suspend fun registerCapabilities(@Body body: RegisterDeviceRequest.RegisterCapabilitiesRequest)

    @POST("iamessage/v1/device/registerDeviceCapabilities")
    suspend fun registerPushNotifications(@Body body: RegisterDeviceRequest.RegisterPushNotificationsRequest)

    /**
     * The response is parsed straight into the domain ConversationsQuery type, not a separate
     * response DTO.
     */
    @POST("iamessage/v1/queries/conversation/list")
    suspend fun queryConversations(@Body body: QueryConversationsRequest): ConversationsQuery

    /**
     * Typing indicators are posted to the generic conversation entry endpoint, not a dedicated
     * typing path.
     */
    @POST("iamessage/v1/conversation/{conversationId}/entry")
    suspend fun sendTypingIndicator(@Body body: TypingStartedIndicatorRequest, @Path("conversationId") conversationId: UUID)

    /**
     * Entries for the conversation given in the path are returned as
     * ConversationEntriesQueryResponse. The request body carries the query parameters.
     */
    @POST("iamessage/v1/queries/conversation/{conversationId}/entries")
    suspend fun queryConversationEntries(@Body body: QueryConversationEntriesRequest, @Path("conversationId") conversationId: UUID): ConversationEntriesQueryResponse
}
