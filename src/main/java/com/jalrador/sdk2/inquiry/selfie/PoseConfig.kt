/*
 * Capture settings for one pose, with defaults, that can be sent in a Parcel. writeToParcel stores
 * the booleans as the ints 1 or 0 and the delay as a long. PoseConfigCreator reads them back in
 * exactly that order, so the two must be changed together. Default is one shared instance built
 * from the constructor defaults.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlin.jvm.JvmField

internal data class PoseConfig(
  val allowReview: Boolean = false,
  val manualCaptureEnabled: Boolean = true,
  val manualCaptureDelayMs: Long = 8_000L,
  val autoCaptureEnabled: Boolean = true,
) : Parcelable {

  class PoseConfigCreator : Creator<PoseConfig> {
    override fun createFromParcel(parcel: Parcel): PoseConfig {
      // Any nonzero int reads back as true.
      val allowReview = parcel.readInt() != 0
      val manualCaptureEnabled = parcel.readInt() != 0
      // The delay is read with readLong between two int reads, mirroring the write order.
      val manualCaptureDelayMs = parcel.readLong()
      val autoCaptureEnabled = parcel.readInt() != 0
      return PoseConfig(
        allowReview = allowReview,
        manualCaptureEnabled = manualCaptureEnabled,
        manualCaptureDelayMs = manualCaptureDelayMs,
        autoCaptureEnabled = autoCaptureEnabled,
      )
    }

    override fun newArray(size: Int): Array<PoseConfig?> = arrayOfNulls(size)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (allowReview) 1 else 0)
    dest.writeInt(if (manualCaptureEnabled) 1 else 0)
    dest.writeLong(manualCaptureDelayMs)
    dest.writeInt(if (autoCaptureEnabled) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Creator<PoseConfig> = PoseConfigCreator()
    val Default: PoseConfig = PoseConfig()
  }
}
