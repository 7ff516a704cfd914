package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response to a selfie verification request.
 *
 * @param match true if the identity in the image was verified successfully
 * @param error any error returned for the request
 */
@Serializable
data class SelfieVerificationResponse(
  var match: Boolean? = null,
  @SerialName("err") var error: String? = null,
): java.io.Serializable
