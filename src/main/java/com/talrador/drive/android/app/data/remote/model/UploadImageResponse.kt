/*
 * Models the server reply to an image upload, including its id, image type and s3_link list.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadImageResponse(
  var id: String,
  var name: String,
  @SerialName("image_type")
  var imageType: String,
  @SerialName("s3_link")
  var s3Link: List<String>
) : java.io.Serializable
