/*
 * Declares the Retrofit endpoints that obtain and renew messaging tokens: an unauthenticated
 * token, a renewal of it, and an authenticated token from a user verification request. Every call
 * also sends the same five client-description query parameters (app name, device type, OS, OS
 * version, client version), so callers must supply all five each time. The functions are suspend
 * functions, so they have to be called from a coroutine, and a non-2xx reply surfaces as a
 * Retrofit HttpException rather than a returned value.
 */
package com.salesforce.android.smi.network.internal.api.authorization

import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.userVerification.UserVerificationAuthTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.remote.internal.dto.response.UnauthenticatedTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Communicate messaging API requests for Authorization endpoints
 */
internal interface AuthorizationApi {
    /**
     * The body is serialized by the Retrofit converter and the five strings are appended to the
     * URL as query parameters.
     */
    @POST("iamessage/v1/authorization/unauthenticated/persistedToken")
    suspend fun requestUnauthenticatedToken(
        @Body unauthenticatedTokenPost: UnauthenticatedTokenRequest,
        @Query("AppName") appName: String,
        @Query("DeviceType") deviceType: String,
        @Query("Os") os: String,
        @Query("OsVersion") osVersion: String,
        @Query("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Returns the same response type as the initial unauthenticated request, so callers can store
     * a renewed token the same way as a new one.
     */
    @POST("iamessage/v1/authorization/renewToken")
    suspend fun renewToken(
        @Body unauthenticatedRenewPost: UnauthenticatedRenewTokenRequest,
        @Query("AppName") appName: String,
        @Query("DeviceType") deviceType: String,
        @Query("Os") os: String,
        @Query("OsVersion") osVersion: String,
        @Query("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Unlike the two calls above, this one returns AuthenticatedTokenResponse and takes a user
     * verification request as its body.
     */
    @POST("iamessage/v1/authorization/authenticated/accessToken")
    suspend fun requestAuthenticatedToken(
        @Body authenticatedTokenPost: UserVerificationAuthTokenRequest,
        @Query("AppName") appName: String,
        @Query("DeviceType") deviceType: String,
        @Query("Os") os: String,
        @Query("OsVersion") osVersion: String,
        @Query("ClientVersion") clientVersion: String
    ): AuthenticatedTokenResponse
}
