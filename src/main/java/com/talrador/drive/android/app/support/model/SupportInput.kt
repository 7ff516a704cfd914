/*
 * Describes one support form field: its widget type, the value it collects, placeholder text and
 * an optional icon. The errors and options lists default to empty, so serialized input may leave
 * them out. Image maps each serialized icon name to a drawable resource. findOptionValue then
 * reads a value out of the options list by name.
 */
package com.talrador.drive.android.app.support.model

import androidx.annotation.DrawableRes
import com.talrador.drive.android.app.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportInput(
    var type: Type,
    var name: Name,
    var placeHolder: String,
    var image: Image?,
    var errors: List<SupportError> = emptyList(),
    var options: List<SupportOption> = emptyList()
) : java.io.Serializable {
    @Serializable
    enum class Type {
        @SerialName("picker") PICKER,
        @SerialName("datepicker") DATE_PICKER,
        @SerialName("input") INPUT
    }

    @Serializable
    enum class Name {
        @SerialName("reason") REASON,
        @SerialName("identity") IDENTITY,
        @SerialName("birthdate") BIRTH_DATE,
        @SerialName("firstname") FIRST_NAME,
        @SerialName("lastname") LAST_NAME,
        @SerialName("associate") ASSOCIATE,
        @SerialName("sender_representative") SENDER_REP,
        @SerialName("additional_information") ADDITIONAL_INFO
    }

    @Serializable
    enum class Image(@DrawableRes val drawableRes: Int) {
        @SerialName("id") ID(R.drawable.ic_id_type_md),
        @SerialName("calendar") CALENDAR(R.drawable.ic_calendar_md),
        @SerialName("agent") AGENT(R.drawable.ic_delivery_agent_md),
        /**
         * BLANK reuses the agent drawable, so both names show the same icon.
         */
        @SerialName("blank") BLANK(R.drawable.ic_delivery_agent_md)
    }

    // Value of the first option with the given name, or an empty string when none matches.
    fun findOptionValue(name: String): String {
        // Returns at the first match, so with duplicate names the earlier option wins; options
        // [a→1, a→2] and name a give 1.
        options.forEach { optionValue -> if (optionValue.name == name) return optionValue.value }
        // An empty options list also ends here, and an option whose value is empty gives the same
        // result as no match.
        return ""
    }
}
