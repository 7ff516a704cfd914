/*
 * Singleton hint asking the user to hold the ID steady. It writes a single Int 1 that
 * createFromParcel reads past and ignores before returning the same object, so unparceling always
 * yields HoldStillHint.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint

import android.os.Parcel
import android.os.Parcelable

/**
 * Instructs the user to hold the id steady over the content.
 */
data object HoldStillHint : Hint {
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeInt(1)
  }

  class HoldStillHintCreator : Parcelable.Creator<HoldStillHint> {
    override fun createFromParcel(parcel: Parcel): HoldStillHint {
      parcel.readInt()
      return HoldStillHint
    }

    override fun newArray(size: Int): Array<HoldStillHint?> = arrayOfNulls(size)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<HoldStillHint> = HoldStillHintCreator()
}
