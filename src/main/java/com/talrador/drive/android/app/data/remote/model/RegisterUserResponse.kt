/*
 * Models the decoded reply to a user registration: a session token object plus access and refresh
 * tokens, each with its expiry.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

/**
 * The JSON key "user" fills sessionTokenResponse, and both expiry times stay unparsed strings.
 */
@SerializableAnnotation
data class RegisterUserResponse(
    @SerialName("user")
    val sessionTokenResponse: SessionTokenResponse,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("access_token_valid_until")
    val accessTokenValidUntil: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("refresh_token_valid_until")
    val refreshTokenValidUntil: String,
) : Serializable
