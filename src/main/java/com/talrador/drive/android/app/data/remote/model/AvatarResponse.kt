/*
 * Decodes an avatar JSON payload, where the key verified_avatar holds a nullable nested object
 * with a nullable url.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarResponse(
    @SerialName("verified_avatar") var verifiedAvatar: VerifiedAvatar?
) : java.io.Serializable {

    /**
     * Implements java.io.Serializable too, because Java-serializing the outer class fails on a
     * non-null field that isn't serializable.
     */
    @Serializable
    data class VerifiedAvatar(
        var url: String?
    ) : java.io.Serializable
}
