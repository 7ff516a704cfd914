/*
 * Holds an uploaded image's id, name and type plus a list of links; no field has a default.
 */
package com.talrador.drive.android.data.remote.request.iqs

import kotlinx.serialization.Serializable

@Serializable
data class UploadImageResponse(
    val id: String,
    val name: String,
    val imageType: String,
    val s3Link: List<String>
): java.io.Serializable
