package com.jalrador.sdk2.camera

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable for representing light conditions measured across a series of image frames.
 */
@Parcelize
data class ImageLightCondition(
    // average brightness
    val luminosity: Double,
    // an aggregated rms contrast
    val rmsContrast: Double,
    // an aggregated low/high contrast
    val lowHighContrast: Double,
    // the number of samples aggregated
    val sampleSize: Int
) : Parcelable
