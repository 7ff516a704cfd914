package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.EnumWireNames
import com.google.gson.annotations.SerializedName
import com.jalrador.sdk2.inquiry.internal.integrity.PlayIntegrityConfig
import com.squareup.moshi.Json

/**
 * The opened session: what it asks of the phone (location, Play Integrity) and, in meta, its token
 * (without the "Bearer " prefix).
 */
internal class CreateInquirySessionResponse(
  val data: Data,
  val meta: Meta,
) {
  class Data(val attributes: Attributes)

  class Attributes(
    val gpsCollectionRequirement: GpsCollectionRequirement?,
    val gpsPrecisionRequirement: GpsPrecisionRequirement?,
    val playIntegrityConfig: PlayIntegrityConfig?,
  )

  class Meta(val sessionToken: String)

  /** Whether the session needs the phone's location, as the server names it. */
  enum class GpsCollectionRequirement {
    @Json(name = "required") @SerializedName("required") REQUIRED,
    @Json(name = "optional") @SerializedName("optional") OPTIONAL,
    @Json(name = "none") @SerializedName("none") NONE;

    companion object {
      @FromJson fun fromJson(word: String): GpsCollectionRequirement? = EnumWireNames.find(values(), word)

      @ToJson fun toJson(value: GpsCollectionRequirement): String = EnumWireNames.nameOf(value)
    }
  }

  /** How precise a location the session needs, as the server names it. */
  enum class GpsPrecisionRequirement {
    @Json(name = "precise") @SerializedName("precise") PRECISE,
    @Json(name = "rough") @SerializedName("rough") ROUGH;

    companion object {
      @FromJson fun fromJson(word: String): GpsPrecisionRequirement? = EnumWireNames.find(values(), word)

      @ToJson fun toJson(value: GpsPrecisionRequirement): String = EnumWireNames.nameOf(value)
    }
  }
}
