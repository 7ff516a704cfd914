package com.salesforce.android.smi.network.internal.api.authorization

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationDao
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.remote.internal.dto.response.UnauthenticatedTokenResponse
import entity.DatabaseAuthorizationToken
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Hands out the access token for the messaging endpoints. The first call asks for an
 * unauthenticated token; later calls return the held token until it expires or a refresh is
 * forced, and then renew it with its refresh token. The five client descriptors are sent the same
 * way on every token call. [persistToken] writes the held token to [tokenStore] when one is given.
 */
internal class AuthorizationService(
    private val authorizationApi: AuthorizationApi,
    private val organizationId: String,
    private val developerName: String,
    private val deviceId: String,
    private val capabilitiesVersion: String,
    private val appName: String,
    private val deviceType: String,
    private val os: String,
    private val osVersion: String,
    private val clientVersion: String,
    private val tokenStore: AuthorizationDao? = null,
) {
    private val mutex = Mutex()

    @Volatile
    private var auth: Auth? = null

    /**
     * The last event id the service reported with the latest token; the event stream resumes after it.
     */
    @Volatile
    var lastEventId: String = "0"
        private set

    suspend fun getAccessToken(forceRefresh: Boolean = false): Result<Auth> = mutex.withLock {
        val current = auth
        if (current != null && !forceRefresh && !current.isExpired()) {
            return@withLock Result.Success(current)
        }
        try {
            val response: UnauthenticatedTokenResponse = if (current == null) {
                authorizationApi.requestUnauthenticatedToken(
                    UnauthenticatedTokenRequest(organizationId, developerName, deviceId, capabilitiesVersion),
                    appName, deviceType, os, osVersion, clientVersion
                )
            } else {
                authorizationApi.renewToken(
                    UnauthenticatedRenewTokenRequest(organizationId, developerName, current.refreshToken),
                    appName, deviceType, os, osVersion, clientVersion
                )
            }
            val renewed = Auth.parseJwt(response.accessToken, response.refreshToken, isAuthenticated = false)
            auth = renewed
            lastEventId = response.lastEventId
            Result.Success(renewed)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Stores the held token with its last event id in [tokenStore]; false when no token is held,
     * no store was given or the row was neither inserted nor updated.
     */
    suspend fun persistToken(): Boolean {
        val current = auth ?: return false
        val store = tokenStore ?: return false
        val row = DatabaseAuthorizationToken(current.rawJwt, current.refreshToken, lastEventId, current.isAuthenticated)
        return store.upsert(row) != -1L
    }
}
