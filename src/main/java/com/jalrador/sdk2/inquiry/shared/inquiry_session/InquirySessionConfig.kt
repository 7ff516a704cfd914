/*
 * Holds the GPS and integrity settings for an inquiry session and parcels them by hand.
 * writeToParcel stores the two enums as name strings and then the flag as an int, and CREATOR
 * reads the same three values back in that order.
 */
package com.jalrador.sdk2.inquiry.shared.inquiry_session

import android.os.Parcel
import android.os.Parcelable

internal data class InquirySessionConfig(
  val gpsCollectionRequirement: GpsCollectionRequirement,
  val gpsPrecisionRequirement: GpsPrecisionAuthorization,
  val usePlayIntegrity: Boolean,
) : Parcelable {

  /**
   * True only for REQUIRED; OPTIONAL and NONE both give false.
   */
  val isGpsCollectionRequired: Boolean
    get() = gpsCollectionRequirement == GpsCollectionRequirement.REQUIRED

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    gpsCollectionRequirement.writeToParcel(dest, flags)
    gpsPrecisionRequirement.writeToParcel(dest, flags)
    // Stored as 1 or 0, and reading treats any nonzero int as true; this write must stay after the
    // two enum writes.
    dest.writeInt(if (usePlayIntegrity) 1 else 0)
  }

  companion object {
    /**
     * Fallback settings: no GPS collection, precise precision, and Play Integrity off.
     */
    val default = InquirySessionConfig(
      gpsCollectionRequirement = GpsCollectionRequirement.NONE,
      gpsPrecisionRequirement = GpsPrecisionAuthorization.PRECISE,
      usePlayIntegrity = false,
    )

    @JvmField
    val CREATOR = object : Parcelable.Creator<InquirySessionConfig> {
      override fun createFromParcel(parcel: Parcel): InquirySessionConfig = InquirySessionConfig(
        gpsCollectionRequirement = GpsCollectionRequirement.CREATOR.createFromParcel(parcel),
        gpsPrecisionRequirement = GpsPrecisionAuthorization.CREATOR.createFromParcel(parcel),
        usePlayIntegrity = parcel.readInt() != 0
      )

      override fun newArray(size: Int): Array<InquirySessionConfig?> = arrayOfNulls(size)
    }
  }
}
