/*
 * Parcels one digital ID request: its IdClass, a minimum age string and a map from element name to
 * an Int. writeToParcel stores the enum by name, then the age, then the map size followed by
 * key/value pairs, and DigitalIdRequestCreator reads the same sequence back.
 */
package com.jalrador.sdk2.inquiry.governmentid.digitalId

import android.os.Parcel
import android.os.Parcelable

import com.jalrador.sdk2.inquiry.governmentid.network.IdClass

import java.util.LinkedHashMap

internal class DigitalIdRequest(
  /**
   * What type of mdl this request is for
   */
  private val idType: IdClass,
  private val minAge: String,
  private val elementToStoreLength: Map<String, Int>,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // The enum is stored by name, so renaming an IdClass constant makes valueOf throw
    // IllegalArgumentException for parcels written under the old name.
    dest.writeString(idType.name)
    dest.writeString(minAge)
    dest.writeInt(elementToStoreLength.size)
    elementToStoreLength.forEach {
      dest.writeString(it.key)
      dest.writeInt(it.value)
    }
  }

  class DigitalIdRequestCreator : Parcelable.Creator<DigitalIdRequest> {
    override fun createFromParcel(parcel: Parcel): DigitalIdRequest =
      DigitalIdRequest(
        idType = IdClass.valueOf(parcel.readString()!!),
        minAge = parcel.readString()!!,
        elementToStoreLength =
          parcel.readInt().let { size ->
            LinkedHashMap<String, Int>(size).apply {
              repeat(size) {
                put(parcel.readString()!!, parcel.readInt())
              }
            }
          },
      )

    override fun newArray(size: Int): Array<DigitalIdRequest?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DigitalIdRequest> = DigitalIdRequestCreator()
  }
}
