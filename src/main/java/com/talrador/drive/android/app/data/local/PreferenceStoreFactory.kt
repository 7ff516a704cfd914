/*
 * Constructs DriverPreferences from the Android context and the Json instance the caller supplies.
 */
package com.talrador.drive.android.app.data.local

import kotlinx.serialization.json.Json
import android.content.Context

class PreferenceStoreFactory {
    fun createLocalStore(context: Context, json: Json): DriverPreferences {
        return DriverPreferences(context, json)
    }
}
