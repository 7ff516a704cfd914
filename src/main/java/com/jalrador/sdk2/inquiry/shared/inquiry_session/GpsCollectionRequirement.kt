/*
 * Sets how GPS collection applies to an inquiry session; each constant is parcelled as its name
 * and rebuilt by CREATOR through valueOf.
 */
package com.jalrador.sdk2.inquiry.shared.inquiry_session

import android.os.Parcel
import android.os.Parcelable

internal enum class GpsCollectionRequirement : Parcelable {
  REQUIRED, OPTIONAL, NONE;

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GpsCollectionRequirement> {
      // An unknown name makes valueOf throw, and a null string fails at the !! check.
      override fun createFromParcel(parcel: Parcel): GpsCollectionRequirement = valueOf(
        parcel.readString()!!
      )

      override fun newArray(size: Int): Array<GpsCollectionRequirement?> = arrayOfNulls(size)
    }
  }
}
