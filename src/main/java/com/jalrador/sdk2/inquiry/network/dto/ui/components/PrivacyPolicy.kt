/*
 * Holds the privacy-policy component's name, optional text attributes and optional text styling,
 * read from JSON by Moshi and carried between Android components as a Parcelable. writeToParcel
 * and the CREATOR must agree on one layout: the name string, then a 0/1 flag followed by the
 * attributes when it is 1, then a 0/1 flag followed by the styles.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle

@JsonClass(generateAdapter = true)
class PrivacyPolicy(
  override val name: String,
  override val attributes: Attributes?,
  val styles: TextBasedComponentStyle?
) : UiComponentConfig {
  companion object {
    const val type = "privacy_policy"

    @JvmField
    val CREATOR: Parcelable.Creator<PrivacyPolicy> = object : Parcelable.Creator<PrivacyPolicy> {
      override fun createFromParcel(parcel: Parcel) = PrivacyPolicy(
        name = parcel.readString()!!,
        attributes = parcel.readInt().let { if (it == 0) null else Attributes.CREATOR.createFromParcel(parcel) },
        styles = parcel.readInt().let { if (it == 0) null else parcelableCreator<TextBasedComponentStyle>().createFromParcel(parcel) },
      )

      override fun newArray(size: Int) = arrayOfNulls<PrivacyPolicy>(size)
    }
  }

  @JsonClass(generateAdapter = true)
  class Attributes(val text: String) : UiComponentAttributes {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Attributes> = object : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel) = Attributes(
          text = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Attributes>(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Attributes parcels as just its text string with no presence flag of its own; the enclosing
      // writer supplies that flag.
      parcel.writeString(text)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    // Omitting a flag, or writing fields out of order, would shift every later read in
    // createFromParcel.
    if (attributes == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      attributes.writeToParcel(parcel, flags)
    }
    if (styles == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      styles.writeToParcel(parcel, flags)
    }
  }
}
