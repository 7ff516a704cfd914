/*
 * Parcels the two sides' values as strings written front first, then back, and read back in that
 * order.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable

/**
 * Values read from the front and the back of an ID; either may be missing.
 */
data class GovernmentIdDetails(
  val frontValue: String?,
  val backValue: String?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(frontValue)
    dest.writeString(backValue)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GovernmentIdDetails> =
      object : Parcelable.Creator<GovernmentIdDetails> {
        // readString gives null for a written null, so a missing side comes back missing.
        override fun createFromParcel(parcel: Parcel): GovernmentIdDetails =
          GovernmentIdDetails(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<GovernmentIdDetails?> = arrayOfNulls(size)
      }
  }
}
