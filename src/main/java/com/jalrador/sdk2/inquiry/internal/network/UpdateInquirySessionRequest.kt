/*
 * Request body that updates an inquiry session with optional GPS readings and a list of threat
 * events, nested as data.attributes. create() hides this nesting from callers and passes each
 * value straight into Attributes.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UpdateInquirySessionRequest(
  val data: Data
) {

  @JsonClass(generateAdapter = true)
  internal class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  internal class Attributes(
    val gpsLongitude: Double? = null,
    val gpsLatitude: Double? = null,
    val gpsPrecision: String? = null,
    val appdomeThreatEvents: List<AppdomeThreatEvent>? = null
  )

  @JsonClass(generateAdapter = true)
  internal class AppdomeThreatEvent(
    val name: String,
    val timestamp: String,
    val reasonData: String
  )

  companion object {
    fun create(
      gpsLongitude: Double?,
      gpsLatitude: Double?,
      gpsPrecision: String?,
      appdomeThreatEvents: List<UpdateInquirySessionRequest.AppdomeThreatEvent>?
    ): UpdateInquirySessionRequest =
      UpdateInquirySessionRequest(
        Data(
          Attributes(
            gpsLongitude = gpsLongitude,
            gpsLatitude = gpsLatitude,
            gpsPrecision = gpsPrecision,
            appdomeThreatEvents = appdomeThreatEvents,
          )
        )
      )
  }
}
