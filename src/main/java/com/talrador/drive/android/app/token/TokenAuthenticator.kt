/*
 * Acts as an OkHttp Authenticator: when a request is challenged, it fetches a fresh access token
 * through the repository. It then retries the request with that token in both the Access-Token and
 * Bearer Authorization headers. Returning null gives up and lets the failing response through.
 */
package com.talrador.drive.android.app.token

import android.util.Log
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
	private val accessTokenRepositoryProvider: Provider<AccessTokenRepository?>
) : Authenticator {

	/**
	 * Counts the response itself plus each earlier one in its chain. A first challenge gives 1, so
	 * the check below allows one retry per request.
	 */
	private fun countPriorResponses(response: Response): Int {
		var result = 1
		var priorResponse = response.priorResponse
		while (priorResponse != null) {
			result += 1
			priorResponse = priorResponse.priorResponse
		}
		return result
	}

	override fun authenticate(route: Route?, response: Response): Request? {
		// Challenges on the logout DELETE or on the token POST itself are never answered with a
		// new token request.
		val didLogoutFail =
			response.request.url.pathSegments.contains("session") &&
				response.code == 401 &&
				response.request.method.equals("DELETE", ignoreCase = true)
		val didAccessTokenFail =
			response.request.url.pathSegments.contains("access_token") &&
				response.code == 401 &&
				response.request.method.equals("POST", ignoreCase = true)

		if (countPriorResponses(response) >= 2 || didLogoutFail || didAccessTokenFail) {
			Log.i(
				"auth",
				"authenticator force logout: didLogoutFail: $didLogoutFail, didAccessTokenFail: $didAccessTokenFail"
			)
			return null
		}

		// Parallel challenges refresh one after another. Each still fetches its own token, since
		// nothing checks whether another thread just refreshed.
		synchronized(this) {
			try {
				Log.i("auth", "authenticator starting")
				// runBlocking bridges the suspend repository into this blocking callback. A null
				// repository or a failed Result returns null.
				val authResponse =
					accessTokenRepositoryProvider.get()?.let { repository ->
						runBlocking {
							repository.getAndStoreAccessToken().getOrNull()
						}
					} ?: return null
				Log.i("auth", "authenticator response received")
				return response.request
					.newBuilder()
					.header(
						"Access-Token",
						authResponse.accessToken
					)
					.header(
						"Authorization",
						"Bearer ${authResponse.accessToken}"
					)
					.build()
			} catch (e: Exception) {
				Log.e("auth", "authenticator exception: $e")
				return null
			}
		}
	}
}
