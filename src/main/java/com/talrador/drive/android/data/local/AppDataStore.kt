/*
 * Key-value reads of the app's stored settings, with a default for a key that holds no value. The
 * verified user id is the device's driver id that the app stores at sign-in.
 */
package com.talrador.drive.android.data.local

import android.content.SharedPreferences

class AppDataStore(private val preferences: SharedPreferences) {

    fun get(key: String, defaultValue: Any): Any = preferences.all[key] ?: defaultValue

    companion object {
        const val KEY_VERIFIED_USER_ID = "Preferences.UUID"
    }
}
