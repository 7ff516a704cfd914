/*
 * Request body that starts a user session, carrying the email, a password, a type, a social id and
 * the device uid under snake_case JSON keys. It also implements Java's Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.SocialProfile
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class StartUserSessionBody(
    @SerialName("email")
    var email: String,
    @SerialName("password")
    var password: String,
    @SerialName("type")
    var type: String = "",
    @SerialName("social_id")
    var socialId: String = "",
    @SerialName("device_uid")
    var uuid: String
) : Serializable {

    /**
     * Builds the body from a social profile. The profile's access token goes into the password
     * field. Any null profile value becomes an empty string, so every non-null field still gets a
     * value.
     */
    constructor(profile: SocialProfile, uuid: String) : this(
        profile.email ?: "",
        profile.accessToken ?: "",
        profile.type?.talradorApiString ?: "",
        profile.id ?: "",
        uuid
    )
}
