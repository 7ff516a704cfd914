/*
 * Wraps a date-input config as a UI component holding its date string, hidden and disabled flags,
 * a month placeholder and month labels, and writes it to and reads it from a Parcel. A
 * DateController built from the value, placeholder and month list is kept across edits, because
 * createComponent copies the component with the new date and carries the existing controller over.
 * The controller is not parcelled, so a component read back gets a new one built from its stored
 * fields.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputDate
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController
import app.steps.image.DateComponentBinding
import app.steps.image.Disableable
import app.steps.image.HideableComponentState

internal data class InputDateComponent(
    override val name: String,
    val value: String?,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val monthPlaceholder: String?,
    val monthList: List<String?>
) : UiComponent, DateComponentBinding, Disableable, HideableComponentState {

    /**
     * With no attributes or no month labels, monthList becomes an empty list rather than null, so
     * the controller and writeStringList always get a list.
     */
    constructor(config: InputDate) : this(
        name = config.name,
        value = config.attributes?.prefill,
        hidden = config.attributes?.hidden,
        disabled = config.attributes?.disabled,
        monthPlaceholder = config.attributes?.placeholderMonth,
        monthList = config.attributes?.textMonths ?: listOf<String>()
    )

    /**
     * Not a constructor property, so each instance and each copy starts with an empty list that is
     * neither compared nor parcelled.
     */
    override val children = mutableListOf<UiComponent>()

    @Json(ignore = true)
    override var dateController: DateController = DateController(value, monthPlaceholder, monthList)

    override fun createComponent(newDate: String): InputDateComponent {
        val date = this.copy(value = newDate)
        // Without this, the copy would keep the new DateController that its constructor built from
        // newDate.
        date.dateController = dateController
        return date
    }


    companion object CREATOR : Parcelable.Creator<InputDateComponent> {
        override fun createFromParcel(parcel: Parcel): InputDateComponent {
            // Reads fields in the order writeToParcel writes them; a null name or month list
            // throws here.
            return InputDateComponent(
                name = parcel.readString()!!,
                value = parcel.readString(),
                hidden = parcel.readParcelable(
                    InputDateComponent::class.java.classLoader
                ),
                disabled = parcel.readParcelable(
                    InputDateComponent::class.java.classLoader
                ),
                monthPlaceholder = parcel.readString(),
                monthList = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<InputDateComponent?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
        dest.writeParcelable(hidden, flags)
        dest.writeParcelable(disabled, flags)
        dest.writeString(monthPlaceholder)
        dest.writeStringList(monthList)
    }
}
