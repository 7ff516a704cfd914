package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body sent to request a selfie verification.
 *
 * @param encoded the encoded image
 * @param uuid the unique identifier of the device requesting verification
 * @param metadata information about the verification request
 * @param reason optional reason for the verification request
 * @param manual true if the verification was manually triggered
 */
@Serializable
data class SelfieVerificationBody(
  var manual: Boolean? = null,
  @SerialName("img_upload") var encoded: String? = null,
  var metadata: SelfieVerificationMetadata? = null,
  @SerialName("device_uid") var uuid: String? = null,
  var reason: String? = null,
): java.io.Serializable {
  /**
   * Companion members are not fields of the body, so neither kotlinx.serialization nor
   * java.io.Serializable writes these constants into the request.
   */
  companion object {
    const val DEVICE = "device"
    const val GIG = "gig"
  }

}
