/*
 * Decodes an optional verified avatar object whose url itself may be null.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class AvatarResponse(val verifiedAvatar: VerifiedAvatar?) {
    @Serializable
    data class VerifiedAvatar(val url: String?)
}
