/*
 * Request body for a device check-in, nesting CheckInInfo under a checkInInfo key. The short
 * constructor fills the OS version, model and manufacturer from android.os.Build.
 */
package com.talrador.drive.android.data.remote.request.authentication

import android.os.Build
import kotlinx.serialization.Serializable

@Serializable
data class CheckInDeviceBody(
    val checkInInfo: CheckInInfo
) : java.io.Serializable {
    @Serializable
    data class CheckInInfo(
        val appVersion: String,
        val osVersion: String,
        val platform: String = "android",
        val releaseVersion: String,
        val model: String,
        val manufacturer: String
    ) : java.io.Serializable {
        /**
         * Callers supply only the two version strings, and platform is always "android" on this
         * path.
         */
        constructor(appVersion: String, releaseVersion: String) : this(
            appVersion,
            Build.VERSION.RELEASE,
            "android",
            releaseVersion,
            Build.MODEL,
            Build.MANUFACTURER
        )
    }
}
