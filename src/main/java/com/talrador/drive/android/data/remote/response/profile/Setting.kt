/*
 * A single user setting stored as a typed key with a raw string value and optional timestamps.
 * Callers must read value according to the setting's Type.
 */
package com.talrador.drive.android.data.remote.response.profile

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable
import kotlinx.serialization.SerialName

@KSerializable
data class Setting(
    var setting: Type?,
    var value: String,
    var createdAt: String? = null,
    var updatedAt: String? = null
) : Serializable {
    @KSerializable
    enum class Type {
        @SerialName("mobile_dark_mode_setting") DARK_MODE,
        @SerialName("bypass_biometric_consent") BIOMETRIC_CONSENT,
        @SerialName("auto_assign_consolidations") POTOS_ENABLED,
        @SerialName("active_vehicle") ACTIVE_VEHICLE,
        @SerialName("dnss_opt_out") DNSS_OPT_OUT,
        @SerialName("targeted_advertising_opt_out") TARGETED_ADVERTISING_OPT_OUT
    }
}
