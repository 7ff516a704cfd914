/*
 * Models one user setting exchanged as JSON through kotlinx.serialization: a typed key, its value
 * kept as a string, and created and updated timestamps. It also implements java.io.Serializable,
 * so Java serialization applies as well.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Setting(
        var setting: Type?,
        var value: String,
        @SerialName("created_at")
        var createdAt: String,
        @SerialName("updated_at")
        var updatedAt: String) : java.io.Serializable {

    @Serializable
    enum class Type {
        @SerialName("mobile_dark_mode_setting")
        DARK_MODE,
        @SerialName("bypass_biometric_consent")
        BIOMETRIC_CONSENT,
        @SerialName("auto_assign_consolidations")
        POTOS_ENABLED,
        @SerialName("active_vehicle")
        ACTIVE_VEHICLE,
        @SerialName("dnss_opt_out")
        DNSS_OPT_OUT,
        @SerialName("targeted_advertising_opt_out")
        TARGETED_ADVERTISING_OPT_OUT
    }
}
