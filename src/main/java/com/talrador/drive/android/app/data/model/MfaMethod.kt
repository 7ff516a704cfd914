/*
 * Enumerates the MfaMethod values; each is serialized under the lowercase name in its SerialName
 * annotation rather than the constant name.
 */
package com.talrador.drive.android.app.data.model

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
