package com.jalrador.sdk2.inquiry.nfc

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Representation of the MRZ key of a passport/ID document.
 *
 * @property passportNumber The passport/ID document number.
 * @property expirationDate The expiration date of the passport/ID document.
 * @property dateOfBirth The date of birth of the passport/ID document holder.
 */
public data class MrzKey(
  val passportNumber: String,
  val expirationDate: Date,
  val dateOfBirth: Date
) : Parcelable {
  public class MrzKeyCreator : Parcelable.Creator<MrzKey> {
    override fun createFromParcel(parcel: Parcel): MrzKey {
      // Fields are read in the order writeToParcel writes them. A missing string or date throws
      // here instead of yielding a partial key.
      return MrzKey(
        passportNumber = parcel.readString()!!,
        expirationDate = parcel.readSerializable()!! as Date,
        dateOfBirth = parcel.readSerializable()!! as Date
      )
    }

    override fun newArray(size: Int): Array<MrzKey?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Keep this order in step with createFromParcel. The dates go through Java serialization.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(passportNumber)
    dest.writeSerializable(expirationDate)
    dest.writeSerializable(dateOfBirth)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MrzKey> = MrzKeyCreator()
  }
}
