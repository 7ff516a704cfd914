/*
 * Carries the branding component in two forms: Moshi builds it from JSON through generated
 * adapters, and hand-written Parcelable code moves it between Android components. The
 * writeToParcel methods and the CREATORs must agree in order: first name, then an int flag, then
 * hideLogo, which is read only when the flag is 1.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes

/**
 * The branding mark of a UI step; [Attributes.hideLogo] true hides it.
 */
@JsonClass(generateAdapter = true)
class Branding(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  companion object {
    const val type = "branding"

    @JvmField
    val CREATOR: Parcelable.Creator<Branding> = object : Parcelable.Creator<Branding> {
      // This reads fields in the order they were written. Since name is always written non-null,
      // the !! holds for parcels made by this class.
      override fun createFromParcel(parcel: Parcel) = Branding(
        name = parcel.readString()!!,
        attributes = parcel.readInt().let { if (it == 0) null else Attributes.CREATOR.createFromParcel(parcel) },
      )

      override fun newArray(size: Int) = arrayOfNulls<Branding>(size)
    }
  }

  @JsonClass(generateAdapter = true)
  class Attributes(val hideLogo: Boolean?) : UiComponentAttributes {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Attributes> = object : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel) = Attributes(
          hideLogo = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int) = arrayOfNulls<Attributes>(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // writeValue keeps null apart from false, so a missing hideLogo reads back as null.
      parcel.writeValue(hideLogo)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    if (attributes == null) {
      // A 0 flag tells createFromParcel to skip Attributes.CREATOR and give null.
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      attributes.writeToParcel(parcel, flags)
    }
  }
}
