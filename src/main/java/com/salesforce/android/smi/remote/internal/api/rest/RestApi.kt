package com.salesforce.android.smi.remote.internal.api.rest

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSerializer
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationApi
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationInterceptor
import com.salesforce.android.smi.network.internal.api.authorization.AuthorizationService
import com.salesforce.android.smi.network.internal.api.rest.ConversationApi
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

    val client: OkHttpClient = baseClient.newBuilder()
        .addInterceptor(AuthorizationInterceptor(authorizationService))
        .build()

    val conversationApi: ConversationApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ConversationApi::class.java)
}
