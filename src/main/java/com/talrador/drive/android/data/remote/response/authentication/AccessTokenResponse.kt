/*
 * Holds access and refresh tokens, each with its expiry kept as an unparsed string.
 */
package com.talrador.drive.android.data.remote.response.authentication

import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenResponse(
    var accessToken: String,
    var accessTokenValidUntil: String,
    var refreshToken: String,
    var refreshTokenValidUntil: String
)
