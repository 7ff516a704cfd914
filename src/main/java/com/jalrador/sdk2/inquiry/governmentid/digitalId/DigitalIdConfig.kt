/*
 * Carries a merchant ID, nonce, field key and a list of DigitalIdRequest entries across a Parcel.
 * writeToParcel writes the three strings, then the request count, then each request in turn.
 * DigitalIdConfigCreator reads them back in exactly that order and hands each request to
 * DigitalIdRequest.CREATOR, so the write and read sequences must always change together.
 */
package com.jalrador.sdk2.inquiry.governmentid.digitalId

import android.os.Parcel
import android.os.Parcelable

internal class DigitalIdConfig(
/**
 * The Merchant ID for the inquiry
 */
private val merchantId: String,
/**
 * The nonce for the inquiry
 */
private val nonce: String,
/**
 * The field key for the mdl data
 */
private val fieldKeyMobileDriversLicense: String,
/**
 * the list of requests that will be made
 */
private val digitalIdRequests: List<DigitalIdRequest>,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeString(merchantId)
    dest.writeString(nonce)
    dest.writeString(fieldKeyMobileDriversLicense)

    // The count goes before the entries so the reader knows how many requests follow; a count of
    // zero writes no entries and reads back as an empty list.
    dest.writeInt(digitalIdRequests.size)
    digitalIdRequests.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  class DigitalIdConfigCreator : Parcelable.Creator<DigitalIdConfig> {
    /**
     * Each readString()!! throws NullPointerException if a string comes back null, so a parcel
     * whose layout differs from writeToParcel's fails here.
     */
    override fun createFromParcel(parcel: Parcel): DigitalIdConfig =
      DigitalIdConfig(
        merchantId = parcel.readString()!!,
        nonce = parcel.readString()!!,
        fieldKeyMobileDriversLicense = parcel.readString()!!,
        digitalIdRequests =
          parcel.readInt().let { size ->
            ArrayList<DigitalIdRequest>(size).apply {
              repeat(size) {
                add(DigitalIdRequest.CREATOR.createFromParcel(parcel))
              }
            }
          },
      )

    override fun newArray(size: Int): Array<DigitalIdConfig?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DigitalIdConfig> = DigitalIdConfigCreator()
  }
}
