/*
 * Holds a submit button's name, hidden and disabled flags, and its optional auto-submit countdown
 * text and interval, built from a SubmitButton config and carried through Parcels. A private
 * loading flag is set through onToggled and read through isLoading. It is not a constructor
 * property, so it is outside the data-class equals and is never parcelled, and a restored button
 * starts out not loading. Fields are written and read in one fixed order, and the nullable
 * interval is encoded behind a presence marker.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.SubmitButton

internal data class SubmitButtonComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    override val autoSubmitCountdownText: String?,
    override val autoSubmitIntervalSeconds: Int?,
) : ButtonComponent {
    private var loading = false
    override val children = mutableListOf<UiComponent>()

    override val isLoading
        get() = loading

    /**
     * This sets the flag that isLoading returns, and it is the only place in this class that
     * changes it.
     */
    override fun onToggled(value: Boolean) {
        loading = value
    }

    constructor(config: SubmitButton) : this(
        config.name,
        config.attributes?.hidden,
        config.attributes?.disabled,
        config.attributes?.autoSubmitCountdownText,
        config.attributes?.autoSubmitIntervalSeconds,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
        dest.writeParcelable(hidden, flags)
        dest.writeParcelable(disabled, flags)
        dest.writeString(autoSubmitCountdownText)
        // Parcel has no nullable int, so a 0 marker means no interval and a 1 marker is followed
        // by the value. For example, 30 is written as 1 then 30, while null is written as a single
        // 0.
        if (autoSubmitIntervalSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoSubmitIntervalSeconds!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitButtonComponent> =
            object : Parcelable.Creator<SubmitButtonComponent> {
                override fun createFromParcel(parcel: Parcel): SubmitButtonComponent {
                    // Reads in writeToParcel's order. The interval argument reads the marker first
                    // and reads a second int only when the marker is nonzero, matching the 0/1
                    // encoding.
                    return SubmitButtonComponent(
                        parcel.readString()!!,
                        parcel.readParcelable(SubmitButtonComponent::class.java.classLoader),
                        parcel.readParcelable(SubmitButtonComponent::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<SubmitButtonComponent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
