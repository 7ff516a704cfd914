/*
 * Wraps the authentication endpoints of OffersApi: registration, device check-in, password, SSO
 * and MFA session starts, access-token refresh and logout. Each suspend method switches to
 * Dispatchers.IO and runs its call inside runCatching. On success it persists tokens through
 * PreferencesHolder, on failure it logs through SentryLogcatAdapter, and either way it returns the
 * Result to the caller. Session-starting calls share storeSessionTokenResponse, so the session,
 * access and refresh tokens and the profile id are written together. getAndStoreAccessToken
 * depends on a refresh token already stored by one of those calls, and logout wipes preferences
 * and the session, token and offer caches.
 */
package com.talrador.drive.android.data.repositories

import android.util.Log
import androidx.core.content.edit
import com.talrador.drive.android.data.remote.request.authentication.AccessTokenBody
import com.talrador.drive.android.data.remote.request.authentication.CheckInDeviceBody
import com.talrador.drive.android.data.remote.request.authentication.RegisterUserBody
import com.talrador.drive.android.data.remote.request.authentication.SendCodeBody
import com.talrador.drive.android.data.remote.request.authentication.StartUserSessionBody
import com.talrador.drive.android.data.remote.request.authentication.VerifyCodeBody
import com.talrador.drive.android.data.remote.response.authentication.AccessTokenResponse
import com.talrador.drive.android.data.remote.response.authentication.CheckInDeviceResponse
import com.talrador.drive.android.data.remote.response.authentication.RegisterUserResponse
import com.talrador.drive.android.data.remote.response.authentication.SendMfaResponse
import com.talrador.drive.android.data.remote.response.authentication.SessionTokenResponse
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import com.talrador.drive.android.data.remote.api.OffersApi
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.remote.request.authentication.SsoSessionBody
import com.talrador.drive.android.app.utils.DateUtils2.isWithinWindow as isExpired

/**
 * Keeps no state of its own beyond its collaborators. The constructor deviceId is read only by
 * checkInDevice, while registerUser and the password getSessionToken take their own deviceId
 * parameter, which shadows it.
 */
class AuthenticationRepository(private val preferences: PreferencesHolder,
                               private val sessionCache: SessionCache,
                               private val accessTokenStore: AccessTokenStore,
                               private val offersCache: OffersCache,
                               private val api: OffersApi,
                               private val deviceId: String) {

    private companion object {
        /**
         * Tag for every log line written here, including the error reports sent through
         * SentryLogcatAdapter.
         */
        const val TAG = "AccessTokenRepository"
    }

    suspend fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phoneNumber: String,
        deviceId: String
    ): Result<RegisterUserResponse> = withContext(Dispatchers.IO) {
        // runCatching turns any exception from the network call into a failed Result instead of
        // letting it propagate to the caller.
        val loginTask = runCatching {
            api.registerUser(
                RegisterUserBody(
                    RegisterUserBody.RegisterUser(firstName,lastName,email, password, phoneNumber), deviceId
                )
            )
        }

        // The registration response carries the tokens at top level and the session token and
        // profile id inside the nested sessionTokenResponse. Writing all of them leaves the same
        // stored state that storeSessionTokenResponse produces.
        loginTask.onSuccess{
            preferences.setSessionToken(it.sessionTokenResponse.sessionToken)
            preferences.setAccessToken(it.accessToken)
            preferences.setAccessTokenValidUntil(it.accessTokenValidUntil)
            preferences.setRefreshToken(it.refreshToken)
            preferences.setRefreshTokenValidUntil(it.refreshTokenValidUntil)
            // The profile id skips the PreferencesHolder setters and goes straight into shared
            // preferences under a literal key. The core-ktx edit applies the change asynchronously
            // by default.
            preferences.sharedPreferences().edit {
                putInt("Preferences.ProfileId", it.sessionTokenResponse.profileId)
            }
        }

        loginTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error registering user", it)
        }

        loginTask
    }

    /**
     * Uses the constructor deviceId and stores nothing from the response; only a failure has a
     * side effect, the log entry.
     */
    suspend fun checkInDevice(): Result<CheckInDeviceResponse> = withContext(Dispatchers.IO) {
        val deviceCheckInTask = runCatching {
            api.checkInDevice(
                CheckInDeviceBody(CheckInDeviceBody.CheckInInfo(9378.toString(), deviceId))
            )
        }

        deviceCheckInTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error checking in device", it)
        }

        deviceCheckInTask
    }

    /**
     * Password login. On success the whole SessionTokenResponse is persisted before the Result is
     * returned.
     */
    suspend fun getSessionToken(email: String, password: String, deviceId: String): Result<SessionTokenResponse> = withContext(Dispatchers.IO) {
        val startSessionTask = runCatching {
            api.startUserSession(
                StartUserSessionBody(email, password, uuid = deviceId)
            )
        }

        startSessionTask.onSuccess{
            storeSessionTokenResponse(it)
        }

        startSessionTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error fetching session token", it)
        }

        startSessionTask
    }

    /**
     * SSO overload that exchanges an SSO token, such as one returned by getSsoToken, for a
     * session. Its storage and logging match the password overload.
     */
    suspend fun getSessionToken(ssoToken: String): Result<SessionTokenResponse> = withContext(Dispatchers.IO) {

        val startSessionTask = runCatching {
            api.getSessionTokenFromSso(SsoSessionBody(ssoToken))
        }

        startSessionTask.onSuccess{
            storeSessionTokenResponse(it)
        }

        startSessionTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error fetching session token", it)
        }

        startSessionTask
    }

    /**
     * Returns only the token string from the response and also caches it in shared preferences
     * under a literal key.
     */
    suspend fun getSsoToken(): Result<String> = withContext(Dispatchers.IO) {

        val ssoTokenTask = runCatching {
            val token = api.fetchSsoToken()
            token.token
        }

        ssoTokenTask.onSuccess{
            preferences.sharedPreferences().edit {
                putString("Preferences.SsoToken", it)
            }
        }

        ssoTokenTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error fetching SSO token", it)
        }

        ssoTokenTask
    }

    suspend fun getAndStoreAccessToken(): Result<AccessTokenResponse> = withContext(Dispatchers.IO) {

        val accessTokenTask = runCatching {
            val pref = preferences.sharedPreferences()
            val storedRefreshToken = (pref.getString("Preferences.RefreshToken", "") ?: "")
            val storedRefreshTokenExpiration = (pref.getString("Preferences.RefreshToken.Expiration", "") ?: "")
            // Guard before any network call. An empty refresh token, an empty expiration, or an
            // expiration that isExpired reports as past throws InvalidRefreshTokenException, which
            // runCatching returns as a failed Result. Because a missing key defaults to the empty
            // string, a refresh token that was never stored also fails here.
            if (storedRefreshToken.isEmpty() || storedRefreshTokenExpiration.isEmpty() || isExpired(storedRefreshTokenExpiration)) {
                throw InvalidRefreshTokenException("No valid refresh token available")
            }

            val token = api.getAccessToken(AccessTokenBody(storedRefreshToken))
            Log.d(TAG, "New access token fetched")

            // A refresh replaces both tokens: the returned refresh token and its expiry overwrite
            // the stored ones, so the next refresh sends the new refresh token.
            preferences.setAccessToken(token.accessToken)
            preferences.setAccessTokenValidUntil(token.accessTokenValidUntil)
            preferences.setRefreshToken(token.refreshToken)
            preferences.setRefreshTokenValidUntil(token.refreshTokenValidUntil)

            token
        }

        accessTokenTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error fetching access token", it)
        }

        accessTokenTask
    }

    /**
     * Starts a logout in the background and ignores its result
     */
    fun logoutAsync() {
        // Runs in a new scope that is not tied to the caller, so the logout continues after the
        // caller is gone and its Result is discarded.
        CoroutineScope(Dispatchers.IO).launch {
            logout()
        }
    }

    /**
     * Logs the user out on the server, then clears the locally stored session data
     */
    suspend fun logout(): Result<Unit> = withContext(Dispatchers.IO) {

        val logoutTask = runCatching {
            // The server logout is limited to 7000 ms. A timeout or an error throws inside
            // runCatching, so the local clearing below is skipped and the failure is returned.
            withTimeout(7000L) {
                api.logout()
            }
            // Local cleanup runs only after the server call succeeds. The session cache gets an
            // empty list and every offer cache field is reset to null.
            preferences.clear()
            sessionCache.entries = ArrayList()
            accessTokenStore.clear()
            offersCache.offers = null
            offersCache.offerDetails = null
            offersCache.filters = null
            offersCache.sortOrder = null
            offersCache.selected = null
            offersCache.pendingOffers = null
        }

        logoutTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error logging out", it)
        }

        logoutTask
    }

    suspend fun sendMfaCode(mfaGuid: String, mfaMethod: String): Result<SendMfaResponse> = withContext(Dispatchers.IO) {

        val sendMfaTask = runCatching {
            api.sendMfa(
                mfaGuid,
                SendCodeBody(mfaMethod.lowercase(Locale.getDefault()))
            )
        }

        sendMfaTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error sending MFA code", it)
        }

        sendMfaTask
    }

    suspend fun verifyMfaCode(mfaGuid: String, mfaCode: String): Result<SessionTokenResponse> = withContext(Dispatchers.IO) {

        val verifyMfaTask = runCatching {
            api.verifyMfa(
                mfaGuid,
                VerifyCodeBody(mfaCode)
            )
        }

        // A verified code yields a full session, which is stored the same way as after a password
        // or SSO login.
        verifyMfaTask.onSuccess {
            storeSessionTokenResponse(it)
        }

        verifyMfaTask.onFailure{
            SentryLogcatAdapter.e(TAG, it.localizedMessage ?: "Error verifying Mfa code", it)
        }

        verifyMfaTask
    }

    /**
     * Shared by both getSessionToken overloads and verifyMfaCode. Tokens and expiries go through
     * the PreferencesHolder setters, while the profile id is written directly under the same key
     * that registerUser uses.
     */
    private suspend fun storeSessionTokenResponse(response: SessionTokenResponse) {
        withContext(Dispatchers.IO) {
            preferences.setSessionToken(response.sessionToken)
            preferences.setAccessToken(response.accessToken)
            preferences.setAccessTokenValidUntil(response.accessTokenValidUntil)
            preferences.setRefreshToken(response.refreshToken)
            preferences.setRefreshTokenValidUntil(response.refreshTokenValidUntil)
            preferences.sharedPreferences().edit {
                putInt("Preferences.ProfileId", response.profileId)
            }
        }
    }
}
