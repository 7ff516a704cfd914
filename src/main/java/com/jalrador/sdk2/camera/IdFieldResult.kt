package com.jalrador.sdk2.camera

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdDetails

/**
 * A machine-readable zone of an ID side as read from a frame: its raw [text] and, for the MRZ, the
 * two values taken from it; for the PDF417 barcode, the ID's values read from it.
 */
sealed interface IdFieldResult {
  val text: String

  data class Mrz(
    override val text: String,
    val firstValue: String?,
    val secondValue: String?,
  ) : IdFieldResult

  data class Pdf417(
    override val text: String,
    val details: GovernmentIdDetails? = null,
  ) : IdFieldResult
}
