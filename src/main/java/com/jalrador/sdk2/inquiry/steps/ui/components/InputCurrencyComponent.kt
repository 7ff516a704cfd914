/*
 * Wraps a currency-input config as a UI component holding its current number, hidden and disabled
 * flags and an error text style, and writes it to and reads it from a Parcel. A NumberController
 * built from the initial value is kept across edits, because createComponent copies the component
 * with the new number and moves the existing controller onto the copy. The controller is not
 * parcelled, so a component read back gets a new controller built from the stored value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCurrency
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NumberController
import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.NumberComponentBinding

internal data class InputCurrencyComponent(
    override val name: String,
    val value: Number?,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val errorTextStyle: TextBasedComponentStyle?
) : UiComponent, NumberComponentBinding, Disableable, HideableComponentState {
    /**
     * Uses the prefill attribute as the starting value; with no attributes, value, hidden and
     * disabled are all null.
     */
    constructor(config: InputCurrency) : this(
        name = config.name,
        value = config.attributes?.prefill,
        hidden = config.attributes?.hidden,
        disabled = config.attributes?.disabled,
        errorTextStyle = config.styles?.errorTextStyle
    )

    /**
     * Declared outside the constructor, so children are left out of equals, copy and the parcel;
     * every instance, copies included, starts with an empty list.
     */
    override val children = mutableListOf<UiComponent>()

    @Json(ignore = true)
    override var numberController: NumberController = NumberController(value)

    override fun createComponent(newNumber: Number?): InputCurrencyComponent {
        val updated = this.copy(value = newNumber)
        // copy runs the constructor, which builds a fresh controller from newNumber; this
        // reassignment keeps the old controller instance and its state on the copy.
        updated.numberController = numberController
        return updated
    }

    companion object CREATOR : Parcelable.Creator<InputCurrencyComponent> {
        override fun createFromParcel(parcel: Parcel): InputCurrencyComponent {
            // Reads fields in the same order writeToParcel writes them; a null name throws here.
            return InputCurrencyComponent(
                name = parcel.readString()!!,
                value = (parcel.readSerializable() as Number?),
                hidden = parcel.readParcelable(
                    InputCurrencyComponent::class.java.classLoader
                ) as TalnoTiaBoolean?,
                disabled = parcel.readParcelable(
                    InputCurrencyComponent::class.java.classLoader
                ) as TalnoTiaBoolean?,
                errorTextStyle = parcel.readParcelable(
                    InputCurrencyComponent::class.java.classLoader
                ) as TextBasedComponentStyle?
            )
        }

        override fun newArray(size: Int): Array<InputCurrencyComponent?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeSerializable(value)
        dest.writeParcelable(hidden, flags)
        dest.writeParcelable(disabled, flags)
        dest.writeParcelable(errorTextStyle, flags)
    }
}
