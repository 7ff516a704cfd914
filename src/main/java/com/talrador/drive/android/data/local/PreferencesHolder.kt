package com.talrador.drive.android.data.local

import android.content.SharedPreferences
import kotlinx.serialization.json.Json

/**
 * The data layer's handle on the app's preferences file and the JSON codec the cached values are
 * written with.
 */
class PreferencesHolder(private val preferences: SharedPreferences, val json: Json) {

    fun sharedPreferences(): SharedPreferences = preferences
}
