/*
 * Singleton hint asking the user to find better light. It writes a single Int 1 that
 * createFromParcel reads past and ignores before returning the same object, so unparceling always
 * yields LowLightHint.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint

import android.os.Parcel
import android.os.Parcelable

/**
 * Instructs the user to get into a better lit environment
 */
data object LowLightHint : Hint {
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeInt(1)
  }

  class LowLightHintCreator : Parcelable.Creator<LowLightHint> {
    override fun createFromParcel(parcel: Parcel): LowLightHint {
      parcel.readInt()
      return LowLightHint
    }

    override fun newArray(size: Int): Array<LowLightHint?> = arrayOfNulls(size)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<LowLightHint> = LowLightHintCreator()
}
