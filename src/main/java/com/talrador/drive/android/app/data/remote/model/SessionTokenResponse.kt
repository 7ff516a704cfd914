/*
 * Holds a decoded session or token response, mapping snake_case JSON keys onto properties. Every
 * property has a default, so absent keys yield empty strings, -1 or null.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.MfaMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "guid" fills driverId. The MFA fields default to null rather than false or empty,
 * so a missing key stays distinguishable.
 */
@Serializable
data class SessionTokenResponse(
    @SerialName("session_token")
    var sessionToken: String = "",
    @SerialName("guid")
    var driverId: String = "",
    @SerialName("profile_id")
    var profileId: Int = -1,
    @SerialName("mfa_required")
    var mfaRequired: Boolean? = null,
    @SerialName("mfa_methods")
    var mfaMethods: List<MfaMethod>? = null,
    @SerialName("mfa_guid")
    var mfaGuid: String? = null,
    @SerialName("access_token")
    var accessToken: String = "",
    @SerialName("access_token_valid_until")
    var accessTokenValidUntil: String = "",
    @SerialName("refresh_token")
    var refreshToken: String = "",
    @SerialName("refresh_token_valid_until")
    var refreshTokenValidUntil: String = ""
) : java.io.Serializable
