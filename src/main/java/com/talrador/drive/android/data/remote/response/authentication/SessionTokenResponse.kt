/*
 * Holds session and token strings, driver and profile ids, and optional MFA details.
 */
package com.talrador.drive.android.data.remote.response.authentication

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Every field has a default, so keys absent from the decoded JSON keep it, such as profileId -1.
 */
@KSerializable
data class SessionTokenResponse(
    var sessionToken: String = "",
    var driverId: String = "",
    var profileId: Int = -1,
    var mfaRequired: Boolean? = null,
    var mfaMethods: List<MfaMethod>? = null,
    var mfaGuid: String? = null,
    var accessToken: String = "",
    var accessTokenValidUntil: String = "",
    var refreshToken: String = "",
    var refreshTokenValidUntil: String = "",
): Serializable
