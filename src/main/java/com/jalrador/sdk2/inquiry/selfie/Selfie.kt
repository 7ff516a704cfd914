/*
 * Sealed parcelable model of a captured selfie: either a still image with a pose and a timestamp,
 * or a video. Both kinds carry a file path and a capture method. Each subclass writes its fields
 * in a fixed order, and its creator reads them back in that same order. Enums are stored by
 * constant name and rebuilt with valueOf. The nested Pose enum also keys PoseConfigs.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlin.jvm.JvmField

internal sealed class Selfie : Parcelable {
  abstract val absoluteFilePath: String
  abstract val captureMethod: CaptureMethod

  /**
   * Represents a captured selfie image with pose information and capture behavior.
   */
  internal data class SelfieImage(
    override val absoluteFilePath: String,
    override val captureMethod: CaptureMethod,
    val pose: Pose,
    val capturedTimestamp: Long,
  ) : Selfie() {
    class SelfieImageCreator : Creator<SelfieImage> {
      override fun createFromParcel(parcel: Parcel): SelfieImage {
        return SelfieImage(
          parcel.readString()!!,
          CaptureMethod.valueOf(parcel.readString()!!),
          Pose.valueOf(parcel.readString()!!),
          parcel.readLong(),
        )
      }

      override fun newArray(size: Int): Array<SelfieImage?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(absoluteFilePath)
      // The constant name, not the method string, is written, to match the valueOf lookup on read.
      dest.writeString(captureMethod.name)
      dest.writeString(pose.name)
      dest.writeLong(capturedTimestamp)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Creator<SelfieImage> = SelfieImageCreator()
    }
  }

  /**
   * Represents a captured selfie video.
   */
  internal data class SelfieVideo(
    override val absoluteFilePath: String,
    override val captureMethod: CaptureMethod,
  ) : Selfie() {
    class SelfieVideoCreator : Creator<SelfieVideo> {
      override fun createFromParcel(parcel: Parcel): SelfieVideo {
        return SelfieVideo(
          parcel.readString()!!,
          CaptureMethod.valueOf(parcel.readString()!!),
        )
      }

      override fun newArray(size: Int): Array<SelfieVideo?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(absoluteFilePath)
      dest.writeString(captureMethod.name)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Creator<SelfieVideo> = SelfieVideoCreator()
    }
  }

  internal enum class Pose {
    Center,
    Left,
    Right,
  }

  /**
   * method holds a lowercase form of each constant, separate from the name that the parcels use.
   */
  internal enum class CaptureMethod(val method: String) {
    /**
     * Automatic capture of a selfie.
     */
    AUTO("auto"),
    /**
     * Manual capture of a selfie.
     */
    MANUAL("manual"),
  }
}
