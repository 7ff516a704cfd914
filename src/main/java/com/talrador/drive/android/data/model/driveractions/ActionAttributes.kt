/*
 * Holds the attributes of one driver action and builds them either by kotlinx deserialization or
 * from the remote model through the secondary constructor. The remote string codes for display
 * locations and button type are turned into enum values, and any code not listed becomes null or
 * is removed. Instances order by index.
 */
package com.talrador.drive.android.data.model.driveractions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.talrador.drive.android.data.remote.response.RemoteActionAttributes

@Serializable
data class ActionAttributes(
    var label: String? = null,
    private var key: String? = null,
    private var body: String? = null,
    private var initialValue: String? = null,
    var validations: List<ActionValidation>? = null,
    var header: String? = null,
    var description: String? = null,
    val displayLocations: List<DisplayLocation> = emptyList(),
    val buttonType: ButtonType? = null,
    var index: Int = -1,
    var docLink: String? = null,
    var buttonLabel: String? = null,
) : java.io.Serializable, Comparable<ActionAttributes> {

    // Maps the remote model; unknown location and button values are dropped.
    constructor(source: RemoteActionAttributes) : this(
        label = source.label,
        key = source.key,
        body = null,
        initialValue = source.initialValue,
        validations = source.validations?.mapNotNull { validation ->
            validation?.let(::ActionValidation)
        },
        header = source.header,
        description = source.description,
        displayLocations = source.displayLocations?.mapNotNull {
            // For example, ["pickup", "curbside"] yields [PICKUP], and a null remote list yields
            // an empty list rather than null.
            when (it) {
                "pickup" -> DisplayLocation.PICKUP
                "verify_pickup" -> DisplayLocation.VERIFY_PICKUP
                "delivery" -> DisplayLocation.DELIVERY
                "return_delivery" -> DisplayLocation.RETURN_DELIVERY
                else -> null
            }
        } ?: emptyList(),
        buttonType = when (source.buttonType) {
            "info" -> ButtonType.INFO
            "alert" -> ButtonType.ALERT
            "warning" -> ButtonType.WARNING
            else -> null
        },
        index = source.index ?: -1,
        docLink = source.docLink,
        buttonLabel = source.buttonLabel,
    )

    /**
     * Sorts ascending by index. Attributes with no remote index keep -1, so they come before any
     * attribute whose index is 0 or higher.
     */
    override fun compareTo(other: ActionAttributes): Int {
        return index.compareTo(other.index)
    }

    @Serializable
    enum class DisplayLocation {
        /**
         * These serial names are the same strings the remote constructor maps, so both creation
         * paths accept the same location codes.
         */
        @SerialName("delivery")
        DELIVERY,

        @SerialName("pickup")
        PICKUP,

        @SerialName("verify_pickup")
        VERIFY_PICKUP,

        @SerialName("return_delivery")
        RETURN_DELIVERY,
    }

    @Serializable
    enum class ButtonType {
        @SerialName("info")
        INFO,

        @SerialName("alert")
        ALERT,

        @SerialName("warning")
        WARNING,
    }
}
