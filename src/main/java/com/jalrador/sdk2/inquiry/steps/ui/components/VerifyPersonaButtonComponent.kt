/*
 * Holds a button's name, hidden and disabled flags, optional auto-submit countdown text and
 * interval, and an optional url, built from a VerifyPersonaButton config and carried through
 * Parcels. It is a plain class rather than a data class, so equality is by identity. A private
 * loading flag is changed by onToggled and exposed by isLoading. It is never parcelled, so a
 * restored button is not loading. The parcel order is name, hidden, disabled, countdown text, the
 * interval marker and value, and then url.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.VerifyPersonaButton

internal class VerifyPersonaButtonComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    override val autoSubmitCountdownText: String?,
    override val autoSubmitIntervalSeconds: Int?,
    val url: String?,
) : ButtonComponent {
    private var loading = false
    override val children = mutableListOf<UiComponent>()

    constructor(config: VerifyPersonaButton) : this(
        config.name,
        config.attributes?.hidden,
        config.attributes?.disabled,
        config.attributes?.autoSubmitCountdownText,
        config.attributes?.autoSubmitIntervalSeconds,
        config.attributes?.url,
    )

    override val isLoading
        get() = loading

    /**
     * This is the only place in this class that changes the value isLoading returns.
     */
    override fun onToggled(value: Boolean) {
        loading = value
    }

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
        // A 0 marker stands for a null interval, and a 1 comes before the value. Because the
        // property is a val, the null check smart-casts it, so no !! is needed.
        if (autoSubmitIntervalSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoSubmitIntervalSeconds)
        }
        // url comes after the interval's variable-length encoding, so it can only be read once the
        // marker has been resolved.
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPersonaButtonComponent> =
            object : Parcelable.Creator<VerifyPersonaButtonComponent> {
                override fun createFromParcel(parcel: Parcel): VerifyPersonaButtonComponent {
                    // Mirrors writeToParcel. The interval consumes one int, or two when the marker
                    // is nonzero, and the final readString is the url, which is null when none was
                    // written.
                    return VerifyPersonaButtonComponent(
                        parcel.readString()!!,
                        parcel.readParcelable(VerifyPersonaButtonComponent::class.java.classLoader),
                        parcel.readParcelable(VerifyPersonaButtonComponent::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<VerifyPersonaButtonComponent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
