/*
 * Login failure body with a list of error strings and an optional lock code.
 */
package com.talrador.drive.android.data.remote.response.authentication

import kotlinx.serialization.Serializable

@Serializable
data class LoginErrorResponse
    (var errors: List<String>, var lockCode: Int?)
