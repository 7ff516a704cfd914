/*
 * Holds a registration result: a nested session token response plus an access and refresh token,
 * each with a validity string.
 */
package com.talrador.drive.android.data.remote.response.authentication

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class RegisterUserResponse(
    val sessionTokenResponse: SessionTokenResponse,
    val accessToken: String,
    val accessTokenValidUntil: String,
    val refreshToken: String,
    val refreshTokenValidUntil: String,
) : Serializable
