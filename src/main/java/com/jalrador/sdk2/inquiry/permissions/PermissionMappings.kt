/*
 * Maps each Permission to its Feature counterpart and to the Android manifest permission string
 * used for checks and requests.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.Manifest

internal fun Permission.toFeature(): Feature {
  return when (this) {
    Permission.Camera -> Feature.Camera
    Permission.RecordAudio -> Feature.RecordAudio
    Permission.RoughLocation -> Feature.RoughLocation
    Permission.PreciseLocation -> Feature.PreciseLocation
  }
}

/**
 * Rough location maps to coarse access and precise location to fine access. The when is
 * exhaustive, so a new Permission fails to compile until it is mapped here.
 */
internal fun Permission.toAndroidPermission(): String {
  return when (this) {
    Permission.Camera -> Manifest.permission.CAMERA
    Permission.RecordAudio -> Manifest.permission.RECORD_AUDIO
    Permission.RoughLocation -> Manifest.permission.ACCESS_COARSE_LOCATION
    Permission.PreciseLocation -> Manifest.permission.ACCESS_FINE_LOCATION
  }
}
