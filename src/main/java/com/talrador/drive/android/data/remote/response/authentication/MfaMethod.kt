/*
 * Lists the multi-factor delivery channels, each serialized under a lowercase name such as sms or
 * push.
 */
package com.talrador.drive.android.data.remote.response.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MfaMethod {
    @SerialName("sms")
    SMS,

    @SerialName("email")
    EMAIL,

    @SerialName("push")
    PUSH,

    @SerialName("voice")
    VOICE
}
