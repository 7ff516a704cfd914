/*
 * Sends the FCM registration token to the token repository, but only when a token is already
 * stored under "Preferences.Token". With a null argument it fetches the current Firebase token,
 * suspending until the continuation resumes. Exceptions become a failed Result.
 */
package com.talrador.drive.android.app.token

import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend operator fun SyncFirebaseTokenUseCase.invoke(token: String?): Result<Unit> {
    return runCatching<Unit> {
        val savedToken = preferences.sharedPreferences.getString("Preferences.Token", "").orEmpty()
        // Nothing to sync while no token is stored
        if (savedToken.isBlank()) return@runCatching

        val fcmToken = token ?: fetchFirebaseToken()
        // A missing or blank Firebase token is skipped, not saved.
        if (fcmToken.isNullOrBlank()) return@runCatching

        tokenRepository.saveToken(fcmToken)
    }.onFailure { error ->
        SentryLogcatAdapter.e(TAG, "Syncing FCM registration token failed", error)
    }
}

private suspend fun fetchFirebaseToken(): String? = suspendCancellableCoroutine { continuation ->
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        continuation.resume(if (task.isSuccessful) task.result else null)
    }
}

private const val TAG = "SyncFirebaseToken"
