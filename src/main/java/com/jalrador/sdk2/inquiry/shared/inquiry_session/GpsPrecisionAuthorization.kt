package com.jalrador.sdk2.inquiry.shared.inquiry_session

/**
 * The declared order fixes ordinal and compareTo, so ROUGH sorts before PRECISE.
 */
internal enum class GpsPrecisionAuthorization {
  ROUGH, PRECISE
}
