/*
 * Holds a text element's name and its optional hidden and disabled flags, built from a Text config
 * and carried through Android Parcels. The config constructor copies both flags from attributes
 * and leaves them null when attributes is absent. writeToParcel writes name, hidden and disabled
 * in that order, and CREATOR reads them back in the same order, so the two must change together.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Text
import app.steps.image.Disableable
import app.steps.image.HideableComponentState

internal data class TextComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
) : UiComponent,
    Disableable,
    HideableComponentState {
    /**
     * Declared in the body and never parcelled, so children is left out of equals and is empty
     * after restore.
     */
    override val children: MutableList<UiComponent> = mutableListOf()

    constructor(config: Text) : this(
        config.name,
        config.attributes?.hidden,
        config.attributes?.disabled,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // name is non-null here, which is what lets createFromParcel apply !! to readString for
        // parcels written by this method.
        dest.writeString(name)
        dest.writeParcelable(hidden, flags)
        dest.writeParcelable(disabled, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextComponent> =
            object : Parcelable.Creator<TextComponent> {
                override fun createFromParcel(parcel: Parcel): TextComponent {
                    // hidden and disabled have the same type and are read by position. If the
                    // write order changed without this one, the two flags would swap silently.
                    return TextComponent(
                        parcel.readString()!!,
                        parcel.readParcelable(TextComponent::class.java.classLoader),
                        parcel.readParcelable(TextComponent::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<TextComponent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
