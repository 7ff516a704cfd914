package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable

/**
 * The raw text read from an ID side and the format it was read from ("mrz", "pdf417").
 */
data class RawExtraction(
  val type: String,
  val rawValue: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(type)
    dest.writeString(rawValue)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RawExtraction> = object : Parcelable.Creator<RawExtraction> {
      override fun createFromParcel(parcel: Parcel): RawExtraction =
        RawExtraction(parcel.readString()!!, parcel.readString()!!)

      override fun newArray(size: Int): Array<RawExtraction?> = arrayOfNulls(size)
    }
  }
}
