package com.jalrador.sdk2.inquiry.network.dto.government_id

import com.google.gson.annotations.SerializedName

/**
 * A government ID a "government_id" step accepts, as the server describes it: its class, the sides
 * it needs (by key, in capture order) and the capture page of each side.
 */
class Id(
  @SerializedName("class") val clazz: String,
  val requiresSides: List<String>,
  val capturePageConfigs: List<CapturePageConfig>? = null,
  val isDynamicGovId: Boolean = false,
  val icon: Icon? = null,
) {
  class Icon(val iconFallback: IdLocalIcon?)

  enum class IdLocalIcon {
    @SerializedName("card") CARD,
    @SerializedName("flag") FLAG,
    @SerializedName("house") HOUSE,
    @SerializedName("world") WORLD,
  }
}
