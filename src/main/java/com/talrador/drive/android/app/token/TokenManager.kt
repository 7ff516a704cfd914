/*
 * Runs a background loop that refreshes the access token ahead of its stored expiration and backs
 * off after failures. The first wait comes from DateUtils2.halfMillisFromNow on the expiration.
 * After each failure the wait doubles, and a success resets it. startRefreshToken does nothing
 * while the loop is active, and stopRefreshToken cancels and clears it so a later start launches a
 * new one.
 */
package com.talrador.drive.android.app.token

import android.util.Log
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.DateUtils2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal class TokenManager(
	private val preferenceStore: DriverPreferences,
	private val accessTokenRepository: AccessTokenRepository
) {

	private val initialDelayMs = 2000L
	private var refreshJob: Job? = null
	private fun formatTimestamp(): String {
		return ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
	}

	fun startRefreshToken() {
		if (refreshJob?.isActive == true) return

		// This standalone scope is not tied to any lifecycle, so only stopRefreshToken ends the
		// loop.
		refreshJob = CoroutineScope(Dispatchers.Default).launch {
			var delayMs = initialDelayMs
			var attempt = 0

			while (isActive) {
				// Falls back to the current time when no access token expiration is stored
				val expiration =
					preferenceStore.getAccessTokenExpiration()?.takeIf { it.isNotEmpty() } ?: formatTimestamp()
				// For example, after three straight failures delayMs has gone
				// 2000→4000→8000→16000, so the next wait is 16000 ms. The first retry after a
				// failure already waits 4000 ms.
				delay(if (attempt == 0) DateUtils2.halfMillisFromNow(expiration) else delayMs)

				val result = accessTokenRepository.getAndStoreAccessToken()
				if (result.isSuccess) {
					delayMs = initialDelayMs
					attempt = 0
				} else {
					val exception = result.exceptionOrNull()
					// Refresh-token errors are only logged here. The loop keeps retrying with the
					// growing delay.
					if (
						exception is InvalidRefreshTokenException ||
						(exception is HttpException && exception.code() == 401)
					) {
						Log.e("TokenManager", "Refresh Token Exception")
					}

					attempt += 1
					delayMs *= 2
				}
			}
		}
	}

	fun stopRefreshToken() {
		// Cancelling refreshJob also ends the while condition.
		refreshJob?.cancel()
		refreshJob = null
	}
}
