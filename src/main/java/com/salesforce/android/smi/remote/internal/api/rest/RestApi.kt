package com.salesforce.android.smi.remote.internal.api.rest

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSerializer
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationApi
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationInterceptor
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationService
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.api.rest.ConversationApi
import com.salesforce.android.smi.network.internal.api.rest.RestService
import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus
import com.salesforce.android.smi.network.internal.api.rest.interceptors.CreateConversationInterceptor
import com.salesforce.android.smi.network.internal.api.rest.interceptors.DeviceRegistrationInterceptor
import com.salesforce.android.smi.remote.internal.dto.request.RegisterDeviceRequest
import com.salesforce.android.smi.network.internal.dto.request.CreateConversationRequest
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The messaging service's REST side for one org and deployment: the token endpoints (called
 * without a token) and the conversation endpoints (called through [client], which adds the bearer
 * token and renews it once on a 401).
 */
internal class RestApi(
    val baseUrl: HttpUrl,
    val organizationId: String,
    val developerName: String,
    deviceId: String,
    capabilitiesVersion: String,
    appName: String,
    deviceType: String,
    os: String,
    osVersion: String,
    clientVersion: String,
    baseClient: OkHttpClient = OkHttpClient(),
) {
    /**
     * A message is written as its own class, so the fields of the kind of message sent go out,
     * not only those of the declared [Message] type.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Message::class.java, JsonSerializer<Message> { src, _, context ->
            context.serialize(src, src.javaClass)
        })
        .create()

    private val authorizationApi: AuthorizationApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(baseClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(AuthorizationApi::class.java)

    val authorizationService = AuthorizationService(
        authorizationApi, organizationId, developerName, deviceId, capabilitiesVersion,
        appName, deviceType, os, osVersion, clientVersion,
    )

    /** The calls the interceptors make, over [conversationApi]. */
    @Volatile
    var deviceRegistrationStatus: DeviceRegistrationStatus = DeviceRegistrationStatus.Unregistered
        private set

    val restService: RestService = object : RestService {
        override suspend fun createConversation(conversationId: UUID): Result<Unit> = try {
            conversationApi.createConversation(CreateConversationRequest(conversationId, developerName))
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }

        override suspend fun registerDevice(): Result<Unit> {
            if (deviceRegistrationStatus == DeviceRegistrationStatus.Registered) return Result.Success(Unit)
            return try {
                conversationApi.registerCapabilities(RegisterDeviceRequest.RegisterCapabilitiesRequest())
                deviceRegistrationStatus = DeviceRegistrationStatus.Registered
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * The device registers its capabilities before its first other call. A message or file sent to a conversation the service does not know (403) creates it and is
     * sent once more; every call carries the bearer token.
     */
    val client: OkHttpClient = baseClient.newBuilder()
        .addInterceptor(DeviceRegistrationInterceptor.create(restService))
        .addInterceptor(CreateConversationInterceptor.create(restService))
        .addInterceptor(AuthorizationInterceptor(authorizationService))
        .build()

    val conversationApi: ConversationApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ConversationApi::class.java)
}
