/*
 * Request body that wraps a single token string and works with both kotlinx and Java
 * serialization.
 */
package com.talrador.drive.android.data.remote.request.authentication

import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenBody(
    val token: String,
):java.io.Serializable
