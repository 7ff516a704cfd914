/*
 * Response wrapper holding a nullable, reassignable ProfileLite decoded from JSON.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    var profile: ProfileLite?
) : java.io.Serializable
