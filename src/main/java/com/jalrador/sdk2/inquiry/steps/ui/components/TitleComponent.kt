/*
 * Holds a title's name and its optional hidden and disabled flags, built from a Title config and
 * carried through Android Parcels. Missing attributes leave both flags null. The parcel holds
 * exactly three entries: name, hidden and disabled. CREATOR reads them back positionally in that
 * order, so writeToParcel and createFromParcel must be kept in step.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import app.steps.image.Disableable
import app.steps.image.HideableComponentState

internal data class TitleComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
) : UiComponent,
    Disableable,
    HideableComponentState {
    /**
     * This list is not part of equals or the parcel, so a restored title has an empty children.
     */
    override val children: MutableList<UiComponent> = mutableListOf()

    constructor(config: Title) : this(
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
        // Written first because createFromParcel reads it first and asserts it non-null with !!.
        dest.writeString(name)
        dest.writeParcelable(hidden, flags)
        dest.writeParcelable(disabled, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleComponent> =
            object : Parcelable.Creator<TitleComponent> {
                override fun createFromParcel(parcel: Parcel): TitleComponent {
                    // Both flags are read with this class's loader and assigned by position, so
                    // the second readParcelable is always disabled. Swapping the writes would swap
                    // the two same-typed flags without any error.
                    return TitleComponent(
                        parcel.readString()!!,
                        parcel.readParcelable(TitleComponent::class.java.classLoader),
                        parcel.readParcelable(TitleComponent::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<TitleComponent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
