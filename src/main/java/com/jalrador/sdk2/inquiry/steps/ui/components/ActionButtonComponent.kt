/*
 * A button component configured by the server that can be written to and restored from a Parcel.
 * The secondary constructor copies the config's name and attributes. The loading flag lives
 * outside the primary constructor, so equals, hashCode and copy ignore it, and it is never
 * parcelled: a copied or restored button always starts not loading.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ActionButton

internal data class ActionButtonComponent(
    override val name: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    override val autoSubmitCountdownText: String?,
    override val autoSubmitIntervalSeconds: Int?
) : ButtonComponent {

    private var loading = false

    override val isLoading: Boolean
        get() = loading

    override fun onToggled(isOn: Boolean) {
        loading = isOn
    }

    /**
     * Always an empty list, because a button holds no nested components.
     */
    override val children: List<UiComponent> = mutableListOf()

    override fun describeContents(): Int = 0

    /**
     * A config with no attributes gives null for all four attribute fields.
     */
    constructor(config: ActionButton) : this(
        config.name,
        config.attributes?.hidden,
        config.attributes?.disabled,
        config.attributes?.autoSubmitCountdownText,
        config.attributes?.autoSubmitIntervalSeconds,
    )

    /**
     * No field names are stored in the parcel, so this write order must match createFromParcel
     * step by step.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) =
        with(dest) {
            writeString(name)
            writeParcelable(hidden, flags)
            writeParcelable(disabled, flags)
            writeString(autoSubmitCountdownText)
            // The nullable interval is written as a flag and then a value: 30 writes 1 and then
            // 30, and null writes only 0.
            autoSubmitIntervalSeconds.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }

    companion object CREATOR : Parcelable.Creator<ActionButtonComponent> {
        override fun createFromParcel(parcel: Parcel): ActionButtonComponent {
            // Reads the fields back in write order. The name is forced non-null, and that holds
            // because it was written from a non-null String.
            return ActionButtonComponent(
                name = parcel.readString()!!,
                hidden = parcel.readParcelable(ActionButtonComponent::class.java.classLoader),
                disabled = parcel.readParcelable(ActionButtonComponent::class.java.classLoader),
                autoSubmitCountdownText = parcel.readString(),
                autoSubmitIntervalSeconds = if (parcel.readInt() == 0) {
                    // A 0 flag means no value follows, so no further int is read.
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<ActionButtonComponent?> {
            return arrayOfNulls(size)
        }
    }

}
