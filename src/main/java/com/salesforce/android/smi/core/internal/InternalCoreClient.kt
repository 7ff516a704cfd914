/*
 * Wires the core client's networking, storage and session dependencies together and hands out SSE
 * sessions per conversation. Every session it creates shares the one SSE state object taken from
 * the session state at construction, so all sessions see the same stream state. Construction
 * publishes an Unknown connectivity status and builds a URL-encoded query string of app and
 * installation metadata. cancelStream reaches the SSE data source's job directly to stop the
 * running stream, and the companion object holds the loggers.
 */
package com.salesforce.android.smi.core.internal

import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.common.internal.util.NetworkMonitor
import com.salesforce.android.smi.core.internal.data.repository.ConversationRepository
import com.salesforce.android.smi.core.internal.data.repository.SessionRepository
import com.salesforce.android.smi.core.internal.data.remote.SseRemoteDataSource
import com.salesforce.android.smi.core.internal.data.remote.RemoteEventSource
import com.salesforce.android.smi.network.data.model.Installation
import com.salesforce.android.smi.remote.internal.api.authorization.AuthorizationService
import com.salesforce.android.smi.remote.internal.api.config.ApiConfig
import com.salesforce.android.smi.remote.internal.api.rest.RestApi
import java.net.URLEncoder
import java.util.UUID
import java.util.logging.Logger
import kotlin.math.min
import kotlin.text.Regex
import unnamed.AppInfo
import unnamed.ApplicationScope
import unnamed.CoreClient
import unnamed.CoreLogger
import unnamed.SessionState
import unnamed.UserStore
import unnamed.publishStatus
import unnamed.sseCancellation

internal class InternalCoreClient(
    appInfo: AppInfo,
    networkMonitor: NetworkMonitor,
    private val apiConfig: ApiConfig,
    authorizationService: AuthorizationService,
    private val restApi: RestApi,
    private val sseDataSource: SseRemoteDataSource,
    private val conversationRepository: ConversationRepository,
    private val sessionRepository: SessionRepository,
    private val userStore: UserStore,
    private val remoteEventSource: RemoteEventSource,
    private val scope: ApplicationScope,
    installation: Installation,
    sessionState: SessionState,
) : CoreClient {

    /**
     * Read once at construction, so every session from createSession holds this same object rather
     * than a fresh one.
     */
    private val sseState = sessionState.sseState

    /**
     * Exposes the monitor's status object as-is, with no mapping or caching here.
     */
    val networkStatus = networkMonitor.status

    init {
        // Runs on every construction, so a new client always starts from Unknown connectivity.
        publishStatus(NetworkConnectivityStatus.Unknown)
    }

    /**
     * For appName, each whitespace character or hyphen becomes an underscore and the result is cut
     * to 40 characters. Because each match is one character replaced by one, the original length
     * still bounds the substring: "My App-Name" gives "My_App_Name", and a 50-character name keeps
     * its first 40.
     */
    init {
        // Client metadata as a URL-encoded query string; the result is not kept
        mapOf(
            "developerName" to appInfo.developerName,
            "capabilitiesVersion" to installation.sdk.capabilitiesVersion,
            "deviceId" to installation.deviceInfo.deviceId,
            "platformType" to "Mobile",
            "appName" to Regex("\\s|-").replace(installation.appName, "_")
                .substring(0 until min(installation.appName.length, 40)),
            "os" to installation.deviceInfo.platform.os,
            "osVersion" to installation.deviceInfo.platform.osVersion,
            "clientVersion" to installation.sdk.clientVersion,
            "deviceType" to installation.deviceInfo.platform.deviceType,
            "apiVersion" to "v1",
        ).map { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
            .joinToString("&")
    }

    /**
     * Builds a new SseSession on each call with no caching, so two calls for the same
     * conversationId give two separate sessions over the shared sseState.
     */
    fun createSession(conversationId: UUID): SseSession =
        SseSession(
            conversationId = conversationId,
            restApi = restApi,
            conversationRepository = conversationRepository,
            sessionRepository = sessionRepository,
            userStore = userStore,
            remoteEventSource = remoteEventSource,
            scope = scope,
            sseState = sseState,
        )

    /**
     * When the data source has no job, the safe call makes this do nothing; otherwise the job is
     * cancelled with an sseCancellation cause.
     */
    fun cancelStream() {
        sseDataSource.job?.cancel(cause = sseCancellation("SSE stream cancelled", null))
    }

    companion object {

        @JvmField
        val logger: Logger = Logger.getLogger(InternalCoreClient::class.java.name)

        @JvmStatic
        val defaultLogger = CoreLogger
    }
}
