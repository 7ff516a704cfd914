package com.talrador.drive.android.app.token

import api.TalradorApi as WebService
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.model.Device
import kotlinx.coroutines.rx2.await

/**
 * Where the FCM registration token goes: the backend's device registration, then the stored
 * token (as FcmListenerService.updateToken keeps it).
 */
class FcmTokenRepository(
    private val preferenceStore: PreferenceStore,
    private val webService: WebService,
) {

    // A failed registration throws, so the token is stored only once the backend has it.
    suspend fun saveToken(token: String) {
        webService.registerDevice(Device(token = token)).await()
        preferenceStore.setFcmToken(token)
    }
}
