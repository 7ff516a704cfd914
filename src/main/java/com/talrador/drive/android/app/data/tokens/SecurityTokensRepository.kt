/*
 * Fetches an SSO token from the web service on the injected dispatcher and stores it in driver
 * preferences when the call succeeds. It logs any failure and returns the outcome as a Result
 * instead of throwing.
 */
package com.talrador.drive.android.app.data.tokens

import android.util.Log
import api.TalradorApi as WebService
import com.talrador.drive.android.app.data.local.DriverPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SecurityTokensRepository(private val webService: WebService, private val preferenceStore: DriverPreferences, private val ioDispatcher: CoroutineDispatcher) {

    companion object {}

    // Network call to get a Single Sign On (SSO) token
    suspend fun getSsoToken(): Result<String> {
        return withContext(ioDispatcher) {
            // Any Throwable from the call or from reading `token` becomes a failed Result.
            val result = try {
                Result.success(webService.fetchSso().token)
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // setSsoToken is not called on failure, so the preferences are not changed then.
            if (result.isSuccess) preferenceStore.setSsoToken(result.getOrThrow())
            // The tag is fixed; a fallback text is used when the exception has no localized
            // message.
            result.exceptionOrNull()?.let { e ->
                Log.e("SecurityTokensRepository", e.localizedMessage ?: "Error fetching SSO token", e)
            }

            // The caller receives the same Result whether or not it was stored or logged.
            result
        }
    }

}
