/*
 * Describes one support-form field decoded from JSON with kotlinx.serialization: its widget type,
 * which answer it collects, placeholder text, optional icon, errors and picker options. The nested
 * enums map lowercase JSON strings to constants through SerialName, and Image ties each icon to a
 * drawable resource. Implementing java.io.Serializable also lets the same object go through Java
 * serialization.
 */
package com.talrador.drive.android.app.data.model

import androidx.annotation.DrawableRes
import com.talrador.drive.android.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * The JSON key "placeholder" fills placeHolder, and absent errors or options keys decode to empty
 * lists.
 */
@Serializable
data class SupportInput(
    var type: Type,
    var name: Name,
    @SerialName("placeholder")
    var placeHolder: String,
    var image: Image?,
    var errors: List<SupportError> = emptyList(),
    var options: List<SupportOption> = emptyList()
) : JavaSerializable {

    // Value of the first option whose name matches, or "" when none does.
    fun getOptionValue(optionSelected: String): String =
        options.find { it.name == optionSelected }?.value ?: ""

    @Serializable
    enum class Type {
        @SerialName("picker")
        PICKER,
        @SerialName("datepicker")
        DATE_PICKER,
        @SerialName("input")
        INPUT
    }

    @Serializable
    enum class Name {
        @SerialName("reason")
        REASON,
        @SerialName("identity")
        IDENTITY,
        @SerialName("birthdate")
        BIRTH_DATE,
        @SerialName("firstname")
        FIRST_NAME,
        @SerialName("lastname")
        LAST_NAME,
        @SerialName("associate")
        ASSOCIATE,
        @SerialName("sender_representative")
        SENDER_REP,
        @SerialName("additional_information")
        ADDITIONAL_INFO,
        /**
         * The JSON value "return" maps to RETURN.
         */
        @SerialName("return")
        RETURN
    }

    /**
     * AGENT and BLANK share the profile drawable, so drawableRes alone cannot tell them apart.
     */
    @Serializable
    enum class Image(@DrawableRes val drawableRes: Int) {
        @SerialName("id")
        ID(R.drawable.ic_icon_id),
        @SerialName("calendar")
        CALENDAR(R.drawable.ic_icon_calendar),
        @SerialName("agent")
        AGENT(R.drawable.ic_icon_profile),
        @SerialName("blank")
        BLANK(R.drawable.ic_icon_profile)
    }
}
