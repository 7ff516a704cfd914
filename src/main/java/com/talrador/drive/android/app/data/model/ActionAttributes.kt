/*
 * Holds the attributes of one action as decoded from JSON by kotlinx.serialization, with each
 * property bound to a snake_case key. It also implements java.io.Serializable, and instances sort
 * by their index field alone.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionAttributes(
    @SerialName("label")
    var label: String? = null,
    @SerialName("submission_key")
    var key: String? = null,
    @SerialName("body")
    var body: String? = null,
    @SerialName("initial_value")
    var initialValue: String? = null,
    @SerialName("validations")
    var validations: List<ActionValidation>? = null,
    @SerialName("header")
    var header: String? = null,
    @SerialName("description")
    var description: String? = null,
    @SerialName("display_locations")
    val displayLocations: List<DisplayLocation> = emptyList(),
    @SerialName("button_type")
    val buttonType: ButtonType? = null,
    @SerialName("index")
    var index: Int = -1,
    @SerialName("document_link")
    var docLink: String? = null,
    @SerialName("button_label")
    var buttonLabel: String? = null
): java.io.Serializable, Comparable<ActionAttributes> {

    /**
     * Each constant is read from and written as the lowercase string in its SerialName.
     */
    @Serializable
    enum class DisplayLocation {
        @SerialName("delivery")
        DELIVERY,
        @SerialName("pickup")
        PICKUP,
        @SerialName("verify_pickup")
        VERIFY_PICKUP,
        @SerialName("return_delivery")
        RETURN_DELIVERY
    }

    /**
     * Same mapping as DisplayLocation. buttonType stays null when the key is absent.
     */
    @Serializable
    enum class ButtonType {
        @SerialName("info")
        INFO,
        @SerialName("alert")
        ALERT,
        @SerialName("warning")
        WARNING
    }

    /**
     * An unset index of -1 sorts before any non-negative index. Two instances with equal index
     * compare as 0 even when their other fields differ.
     */
    override fun compareTo(other: ActionAttributes): Int {
        return index.compareTo(other.index)
    }
}
