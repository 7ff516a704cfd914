package com.talrador.drive.android.app.utils

import android.content.Context

/** The driver's on-device app settings, kept in their own preferences file. */
object SettingsManager {

    private const val PREFERENCES_NAME = "SettingsManager"

    /** Whether the driver chose to skip the early-arrival warning; unset reads as false. */
    fun isSkipArrivalWarning(context: Context): Boolean =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean("Settings.Skip.Arrival.Warning", false)
}
