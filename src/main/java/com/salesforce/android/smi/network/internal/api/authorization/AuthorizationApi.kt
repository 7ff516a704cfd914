package com.salesforce.android.smi.network.internal.api.authorization

import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.userVerification.UserVerificationAuthTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.remote.internal.dto.response.UnauthenticatedTokenResponse
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

/**
 * Communicate messaging API requests for Authorization endpoints
 */
internal interface AuthorizationApi {
    /**
     * All three token calls take the same five client descriptors: AppName, DeviceType, Os,
     * OsVersion and ClientVersion. Callers must pass each value consistently across them.
     */
    @o_2("iamessage/v1/authorization/unauthenticated/persistedToken")
    suspend fun requestUnauthenticatedToken(
        @a_2 unauthenticatedTokenPost: UnauthenticatedTokenRequest,
        @t_2("AppName") appName: String,
        @t_2("DeviceType") deviceType: String,
        @t_2("Os") os: String,
        @t_2("OsVersion") osVersion: String,
        @t_2("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Renewal returns the same response type as the first unauthenticated request, so one parser
     * handles both.
     */
    @o_2("iamessage/v1/authorization/renewToken")
    suspend fun renewToken(
        @a_2 unauthenticatedRenewPost: UnauthenticatedRenewTokenRequest,
        @t_2("AppName") appName: String,
        @t_2("DeviceType") deviceType: String,
        @t_2("Os") os: String,
        @t_2("OsVersion") osVersion: String,
        @t_2("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Unlike the two unauthenticated calls, this returns AuthenticatedTokenResponse and takes a
     * user-verification request body.
     */
    @o_2("iamessage/v1/authorization/authenticated/accessToken")
    suspend fun requestAuthenticatedToken(
        @a_2 authenticatedTokenPost: UserVerificationAuthTokenRequest,
        @t_2("AppName") appName: String,
        @t_2("DeviceType") deviceType: String,
        @t_2("Os") os: String,
        @t_2("OsVersion") osVersion: String,
        @t_2("ClientVersion") clientVersion: String
    ): AuthenticatedTokenResponse
}
