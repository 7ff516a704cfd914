/*
 * Wraps one optional image upload string as a serializable request body.
 */
package com.talrador.drive.android.data.remote.request.profile

import kotlinx.serialization.Serializable

@Serializable
data class AvatarBody(
    val imageUpload: String?
) : java.io.Serializable
