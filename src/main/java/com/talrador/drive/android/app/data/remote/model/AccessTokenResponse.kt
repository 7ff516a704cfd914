package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Access and refresh tokens together with their expiry times. */
@Serializable
data class AccessTokenResponse(
    @SerialName("access_token") var accessToken: String,
    @SerialName("access_token_valid_until") var accessTokenValidUntil: String,
    @SerialName("refresh_token") var refreshToken: String,
    @SerialName("refresh_token_valid_until") var refreshTokenValidUntil: String,
) : java.io.Serializable
