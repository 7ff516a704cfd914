package com.jalrador.sdk2.inquiry.network.dto.government_id

import com.google.gson.annotations.SerializedName

/**
 * The server's capture page of one side of an ID: the rules that take the picture by themselves
 * (the first complete rule set counts), the capture button and the overlay. A rule of a type the
 * client doesn't know reads as a null type.
 */
class CapturePageConfig(
  val side: String?,
  val autoCaptureConfig: AutoCaptureConfig? = null,
  val manualCaptureConfig: ManualCaptureConfig? = null,
  val overlay: OverlayConfig? = null,
) {
  class AutoCaptureConfig(val ruleSets: List<RuleSet>?)

  class RuleSet(val rules: List<Rule>?)

  class Rule(val type: RuleType?, val isRequired: Boolean?)

  enum class RuleType {
    @SerializedName("id_front") ID_FRONT,
    @SerializedName("id_front_or_back") ID_FRONT_OR_BACK,
    @SerializedName("passport_mrz") PASSPORT_MRZ,
    @SerializedName("barcode_pdf417") BARCODE_PDF417,
    @SerializedName("text_extraction") TEXT_EXTRACTION,
  }

  class ManualCaptureConfig(val isEnabled: Boolean?, val delayMs: Long?)

  class OverlayConfig(val overlay: String?, val overlayFallback: OverlayLocalIcon?)

  enum class OverlayLocalIcon {
    @SerializedName("barcode") BARCODE,
    @SerializedName("passport") PASSPORT,
    @SerializedName("id_front") ID_FRONT,
    @SerializedName("id_back") ID_BACK,
    @SerializedName("corners_only") CORNERS_ONLY,
    @SerializedName("empty") EMPTY,
  }
}
