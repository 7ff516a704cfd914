/*
 * Holds a verification code that kotlinx.serialization writes under the JSON key "mfa_code".
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeBody (
    @SerialName("mfa_code") var code: String,
    ): java.io.Serializable
