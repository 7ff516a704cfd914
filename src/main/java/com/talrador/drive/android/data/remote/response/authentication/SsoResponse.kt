/*
 * Carries one SSO token string, usable by kotlinx and Java serialization.
 */
package com.talrador.drive.android.data.remote.response.authentication

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class SsoResponse(
    var token: String,
) : Serializable
