package com.talrador.drive.android.app.login.usecases

import api.TalradorApi
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.model.Device
import com.talrador.drive.android.app.data.model.NotificationPreference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * The steps after a session has been stored (a login without MFA, or a verified MFA code), as
 * LoginPresenter runs them: the device is registered for push, the profile is fetched and cached,
 * and the notification opt-outs are cached, a push opt-out for gig updates being swapped for the
 * SMS one. Only a failed profile or opt-out fetch makes the outcome a [Failure].
 */
class HandleLoginSuccessUseCase @Inject constructor(
    private val webService: TalradorApi,
    private val preferenceStore: DriverPreferences,
    private val profileStore: ProfileStore,
    private val notificationPreferenceStore: NotificationPreferenceStore,
) {
    sealed interface LoginSuccessResult

    object Success : LoginSuccessResult

    data class Failure(val error: Throwable) : LoginSuccessResult

    suspend operator fun invoke(): LoginSuccessResult = withContext(Dispatchers.IO) {
        registerDevice()
        try {
            val profile = webService.getMyProfile().await().profile
            profileStore.profile = profile
            preferenceStore.profile = profile

            val optOuts = webService.getNotificationPreferences().await().notificationPreferences
            notificationPreferenceStore.replacePreferences(optOuts)
            optOuts.firstOrNull {
                it.category == NotificationPreference.Category.GIG_UPDATES &&
                    it.type == NotificationPreference.Type.PUSH
            }?.let { swapPushOptOut(it) }
            Success
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * Skipped without an FCM token; its result and errors are ignored, as in LoginPresenter.
     */
    private suspend fun registerDevice() {
        val token = preferenceStore.fcmToken
        if (token.isNullOrBlank()) return
        runCatching { webService.registerDevice(Device(token)).await() }
    }

    private suspend fun swapPushOptOut(optOut: NotificationPreference) {
        val id = optOut.id ?: return
        runCatching { webService.deleteNotificationOptOut(id).await() }
            .onSuccess { notificationPreferenceStore.removePreference(optOut) }
        runCatching {
            webService.createNotificationPreference(NotificationPreference.gigUpdatesSmsOptOut).await()
        }.onSuccess { notificationPreferenceStore.addPreference(it) }
    }
}
