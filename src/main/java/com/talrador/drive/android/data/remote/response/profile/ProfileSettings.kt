/*
 * Holds the profile's feature flags for disabling or skipping app features such as blocks,
 * balance, profile editing and map search. Each flag is a nullable Boolean with a null default, so
 * kotlinx.serialization leaves a flag missing from the payload as null. The class is also
 * java.io.Serializable, so either mechanism can write it.
 */
package com.talrador.drive.android.data.remote.response.profile

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

import com.talrador.drive.android.data.remote.response.profile.ProfileSettingsData

@KSerializable
data class ProfileSettings(
    var disableBlocks: Boolean? = null,
    var disableMyBalance: Boolean? = null,
    var disableProfileEdit: Boolean? = null,
    var disableDriverContent: Boolean? = null,
    var disableMapSearch: Boolean? = null,
    var skipStartVerification: Boolean? = null,
    var skipSupportTimer: Boolean? = null,
    var skipSupportGeofence: Boolean? = null,
    var allowDebug: Boolean? = null,
    val allowManualSelfieCapture: Boolean? = null
) : Serializable {
    /**
     * Copies each flag one by one from ProfileSettingsData. allowManualSelfieCapture is not read
     * from the source, so objects built this way always have it as null.
     */
    constructor(source: ProfileSettingsData) : this(
        disableBlocks = source.disableBlocks,
        disableMyBalance = source.disableMyBalance,
        disableProfileEdit = source.disableProfileEdit,
        disableDriverContent = source.disableDriverContent,
        disableMapSearch = source.disableMapSearch,
        skipStartVerification = source.skipStartVerification,
        skipSupportTimer = source.skipSupportTimer,
        skipSupportGeofence = source.skipSupportGeofence,
        allowDebug = source.allowDebug,
        allowManualSelfieCapture = null
    )
}
