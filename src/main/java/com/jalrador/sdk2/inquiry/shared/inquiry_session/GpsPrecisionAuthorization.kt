/*
 * Names the GPS precision asked for and parcels it as its name string, which CREATOR rebuilds
 * through valueOf.
 */
package com.jalrador.sdk2.inquiry.shared.inquiry_session

import android.os.Parcel
import android.os.Parcelable

internal enum class GpsPrecisionAuthorization : Parcelable {
  ROUGH, PRECISE;

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GpsPrecisionAuthorization> {
      // Renaming a constant makes older parcels fail here, since valueOf throws on an unknown
      // name.
      override fun createFromParcel(parcel: Parcel): GpsPrecisionAuthorization = valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<GpsPrecisionAuthorization?> = arrayOfNulls(size)
    }
  }
}
