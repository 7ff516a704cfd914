/*
 * Holds the request body for an image upload, serialized to JSON with snake_case keys.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * java.io.Serializable also lets instances go through Java object serialization.
 */
@Serializable
data class UploadImageBody(
  var image: String,
  @SerialName("image_type")
  var imageType: String,
  @SerialName("shipment_ids")
  var shipmentIds: List<Int>,
  ) : java.io.Serializable
