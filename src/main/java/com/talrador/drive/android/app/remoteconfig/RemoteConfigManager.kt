/*
 * Keeps the app's copy of Remote Config values: updateKeys stores the active value of each key
 * named (every default key, or the keys a config update names) in the app's preferences.
 */
package com.talrador.drive.android.app.remoteconfig

import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talrador.drive.android.data.local.PreferencesHolder

class RemoteConfigManager(
    private val remoteConfig: FirebaseRemoteConfig,
    private val preferences: PreferencesHolder,
) {
    suspend fun updateKeys(keys: Collection<String>) {
        preferences.preferences.edit {
            keys.forEach { key -> putString("Preferences.RemoteConfig.$key", remoteConfig.getValue(key).asString()) }
        }
    }
}
