package com.jalrador.sdk2.camera.selfie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How bright the selfie frame was, as the analysis reported it; the capture states parcel it
 * with themselves (null when no frame was read yet).
 */
@Parcelize
class SelfieBrightnessInfo : Parcelable
