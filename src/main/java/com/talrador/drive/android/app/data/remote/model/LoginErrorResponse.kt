/*
 * Failed-login payload: a mutable list of error messages and a nullable lock code read from JSON
 * key lock_code.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginErrorResponse(
    var errors: MutableList<String>,
    @SerialName("lock_code")
    var lockCode: Int?,
) : java.io.Serializable
