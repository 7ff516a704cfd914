/*
 * Holds per-account feature flags decoded from JSON, each nullable because the server may send
 * null or leave it unset. Each resolver method takes a DriverPreferences and reads its
 * debug-override switch on every call. When that switch is off, the server value is returned, with
 * null treated as false. The class also implements java.io.Serializable, so it can be passed
 * through Java serialization.
 */
package com.talrador.drive.android.app.data.model

import com.talrador.drive.android.app.data.local.DriverPreferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each snake_case JSON key onto its camelCase property, so renaming a property
 * does not change the wire format.
 */
@Serializable
data class ProfileSettings(
    @SerialName("disable_blocks") var disableBlocks: Boolean?,
    @SerialName("disable_my_balance") var disableMyBalance: Boolean?,
    @SerialName("disable_profile_edit") var disableProfileEdit: Boolean?,
    @SerialName("disable_driver_content") var disableDriverContent: Boolean?,
    @SerialName("disable_map_search") var disableMapSearch: Boolean?,
    @SerialName("skip_start_verification") var skipStartVerification: Boolean?,
    @SerialName("skip_support_timer") var skipSupportTimer: Boolean?,
    @SerialName("skip_support_geofence") var skipSupportGeofence: Boolean?,
    @SerialName("allow_debug") var allowDebug: Boolean?
):java.io.Serializable{

    /**
     * Has no preference-backed counterpart, so the debug override never changes this value; null
     * resolves to false.
     */
    val isAllowDebugEnabled: Boolean
        get() = allowDebug ?: false

    // While the debug override is active, the locally stored values take precedence over the server settings.
    fun getDisableBlocks(preferenceStore: DriverPreferences): Boolean {
        // The override is re-read on every call, so toggling it takes effect without rebuilding
        // this object.
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsBlocks()
        else
            disableBlocks ?: false
    }

    fun getDisableDriverContent(preferenceStore: DriverPreferences): Boolean {
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsDriverContent()
        else
            disableDriverContent ?: false
    }

    fun getDisableMapSearch(preferenceStore: DriverPreferences): Boolean {
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsMapSearch()
        else
            disableMapSearch ?: false
    }

    fun getDisableMyBalance(preferenceStore: DriverPreferences): Boolean {
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsBalance()
        else
            disableMyBalance ?: false
    }

    /**
     * Uses the same override-then-server rule as the other resolvers, with its own local
     * preference key.
     */
    fun getDisableProfileEdit(preferenceStore: DriverPreferences): Boolean {
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsProfileEdit()
        else
            disableProfileEdit ?: false
    }

    fun getSkipStartVerification(preferenceStore: DriverPreferences): Boolean {
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsStartVerification()
        else
            skipStartVerification ?: false
    }

    fun getSkipSupportGeofence(preferenceStore: DriverPreferences): Boolean {
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsSupportGeofence()
        else
            skipSupportGeofence ?: false
    }

    /**
     * With the override on, the stored preference wins even when skipSupportTimer is true.
     */
    fun getSkipSupportTimer(preferenceStore: DriverPreferences): Boolean {
        return if (preferenceStore.getAccountSettingsDebugOverride())
            preferenceStore.getAccountSettingsSupportTimer()
        else
            skipSupportTimer ?: false
    }
}
