/*
 * Lists the device capabilities this package can check and request.
 */
package com.jalrador.sdk2.inquiry.permissions

enum class Permission {
  Camera,
  RecordAudio,
  RoughLocation,
  PreciseLocation,
}
