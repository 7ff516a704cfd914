/*
 * Exchanges the stored refresh token for a new token pair on the given IO dispatcher and writes
 * all four returned values back to preferences. Errors, including a missing refresh token or one
 * that DateUtils2.isWithinWindow flags, come back as a failed Result and are logged rather than
 * thrown.
 */
package com.talrador.drive.android.app.token

import android.util.Log
import api.TalradorApi as WebService
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.AccessTokenBody
import com.talrador.drive.android.app.data.remote.model.AccessTokenResponse
import com.talrador.drive.android.app.utils.DateUtils2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccessTokenRepository(
	private val preferenceStore: DriverPreferences,
	private val webService: WebService,
	private val ioDispatcher: CoroutineDispatcher
) {

	suspend fun getAndStoreAccessToken(): Result<AccessTokenResponse> {
		return withContext(ioDispatcher) {
			runCatching {
				val refreshToken = preferenceStore.getRefreshToken()
				val refreshTokenExpiration = preferenceStore.getRefreshTokenExpiration()
				// An empty or absent token or expiration, or isWithinWindow returning true, raises
				// InvalidRefreshTokenException. runCatching turns it into a failed Result, so
				// callers such as TokenManager can tell it apart by type.
				if (refreshToken.isNullOrEmpty() || refreshTokenExpiration.isNullOrEmpty()
					|| DateUtils2.isWithinWindow(refreshTokenExpiration)
				) {
					throw InvalidRefreshTokenException("No valid refresh token available")
				}

				val tokenBody =
					AccessTokenBody(
						token = refreshToken
					)
				val accessTokenResponse = webService.fetchAccessToken(tokenBody)
				Log.d(TAG, "New access token fetched")

				// The returned refresh token replaces the stored one, so the next call sends the
				// newest token and its expiration.
				preferenceStore.setAccessToken(accessTokenResponse.accessToken)
				preferenceStore.setAccessTokenExpiration(accessTokenResponse.accessTokenValidUntil)
				preferenceStore.setRefreshToken(accessTokenResponse.refreshToken)
				preferenceStore.setRefreshTokenExpiration(accessTokenResponse.refreshTokenValidUntil)
				accessTokenResponse
			}.onFailure { error ->
				Log.e(TAG, error.localizedMessage ?: "Error fetching access token", error)
			}
		}
	}

	companion object {
		private const val TAG = "AccessTokenRepository"
	}
}
