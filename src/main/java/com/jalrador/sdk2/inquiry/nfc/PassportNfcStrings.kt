package com.jalrador.sdk2.inquiry.nfc

import android.os.Parcel
import android.os.Parcelable

/**
 * Strings of the passport NFC reader's screens, handed on with [PassportNfcReaderConfig]; no file reads one
 * yet, so it holds none. Parcelled inline (no class header), as [PassportNfcReaderConfig] reads it.
 */
public class PassportNfcStrings : Parcelable {
  public class PassportNfcStringsCreator : Parcelable.Creator<PassportNfcStrings> {
    override fun createFromParcel(parcel: Parcel): PassportNfcStrings {
      return PassportNfcStrings()
    }

    override fun newArray(size: Int): Array<PassportNfcStrings?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PassportNfcStrings> = PassportNfcStringsCreator()
  }
}
