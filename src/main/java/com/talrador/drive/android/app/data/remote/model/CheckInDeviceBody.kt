/*
 * Describes the JSON request body for a device check-in, with all device and app details nested
 * under a single check_in object.
 */
package com.talrador.drive.android.app.data.remote.model

import android.os.Build
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInDeviceBody(
    @SerialName("check_in")
    private var checkInInfo: CheckInInfo = CheckInInfo(),
) : java.io.Serializable {
    /**
     * Build fields are read each time an instance is constructed, while the app and release
     * versions default to fixed strings.
     */
    @Serializable
    data class CheckInInfo(
        @SerialName("app_version")
        var appVersion: String = "7594",
        @SerialName("os_version")
        var osVersion: String = Build.VERSION.RELEASE,
        val platform: String = "android",
        @SerialName("release_version")
        var releaseVersion: String = "2.123.2",
        var model: String = Build.MODEL,
        var manufacturer: String = Build.MANUFACTURER,
    ) : java.io.Serializable
}
