package com.jalrador.sdk2.camera

/**
 * The two values read as text from an ID side (either may be missing).
 */
data class ExtractedTexts(
  val firstValue: String?,
  val secondValue: String?,
)
