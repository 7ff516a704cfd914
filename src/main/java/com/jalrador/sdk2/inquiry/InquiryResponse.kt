package com.jalrador.sdk2.inquiry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an inquiry launched through [Inquiry.Contract] ended.
 */
sealed class InquiryResponse : Parcelable {

  /** The inquiry reached a final status on the server; [fields] are the values it collected. */
  @Parcelize
  data class Complete(
    val inquiryId: String,
    val status: String,
    val fields: Map<String, String>,
  ) : InquiryResponse()

  /** The user left the inquiry; the id and session token let the host resume it later. */
  @Parcelize
  data class Cancel(
    val inquiryId: String?,
    val sessionToken: String?,
  ) : InquiryResponse()

  /** The inquiry could not go on (server refused, network failed, step not available). */
  @Parcelize
  data class Error(
    val debugMessage: String,
  ) : InquiryResponse()
}
