package com.jalrador.sdk2.inquiry.permissions

/**
 * A device feature an inquiry step needs a permission for.
 */
internal enum class Feature {
  Camera,
  RecordAudio,
  RoughLocation,
  PreciseLocation,
}
