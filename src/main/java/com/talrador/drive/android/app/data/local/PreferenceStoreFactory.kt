package com.talrador.drive.android.app.data.local

import serialization.JsonCodec
import android.content.Context

class PreferenceStoreFactory {
    /**
     * Builds a new DriverPreferences on every call; nothing is cached here.
     */
    fun createLocalStore(context: Context, json: JsonCodec): DriverPreferences {
        return DriverPreferences(context, json)
    }
}
