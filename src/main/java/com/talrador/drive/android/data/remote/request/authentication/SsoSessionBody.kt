package com.talrador.drive.android.data.remote.request.authentication

import kotlinx.serialization.Serializable

/** The SSO token a session is started with (AuthenticationRepository.getSessionToken(ssoToken)). */
@Serializable
data class SsoSessionBody(
    val ssoToken: String,
) : java.io.Serializable
