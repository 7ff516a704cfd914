/*
 * Holds a branding component built from a network Branding config and passes it through an Android
 * Parcel. writeToParcel and CREATOR must keep the same field order: name, then showBranding as an
 * int.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Branding

data class BrandingComponent(
    override val name: String,
    public val showBranding: Boolean
) : UiComponent {

    public constructor(config: Branding) : this(
        config.name,
        showBranding = config.attributes?.hideLogo != true,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(name)
        writeInt(if (showBranding) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BrandingComponent> {
        override fun createFromParcel(parcel: Parcel): BrandingComponent {
            return BrandingComponent(
                name = parcel.readString()!!,
                showBranding = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BrandingComponent?>(size)
    }
}
