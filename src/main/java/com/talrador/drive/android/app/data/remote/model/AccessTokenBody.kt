package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body carrying the refresh token. */
@Serializable
data class AccessTokenBody(
    @SerialName("refresh_token") var token: String,
) : java.io.Serializable
