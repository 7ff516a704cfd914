/*
 * Maps event name strings to enum constants through kotlinx.serialization, so decoding
 * "pickup_confirmed" yields PICKUP_CONFIRMED and encoding writes that string back.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class EventType {
    @SerialName("talrador_on_way_to_pickup")
    ENROUTE_TO_PICKUP,

    @SerialName("talrador_at_pickup")
    ARRIVED_AT_PICKUP,

    @SerialName("driver_approaching_pickup")
    NEAR_PICKUP,

    @SerialName("pickup_confirmed")
    PICKUP_CONFIRMED,

    @JsonNames("talrador_on_way_to_delivery", "talrador_on_way_to_dropoff")
    ENROUTE_TO_DELIVERY,

    @SerialName("driver_approaching_delivery")
    NEAR_DELIVERY,

    /**
     * Likewise encodes as "ARRIVED_AT_DELIVERY" but decodes from both listed names.
     */
    @JsonNames("talrador_at_dropoff", "talrador_at_delivery")
    ARRIVED_AT_DELIVERY,

    @SerialName("delivery_confirmed")
    DELIVERY_CONFIRMED,

    @SerialName("delivery_details_added")
    DELIVERY_DETAILS_ADDED,

    @SerialName("handoff_attempted")
    HANDOFF_ATTEMPTED,

    @SerialName("gig_cancelled")
    GIG_CANCELLED,

    @SerialName("pickup_attempted")
    PICKUP_ATTEMPTED,

    @SerialName("return_handoff_confirmed")
    RETURN_HANDOFF_CONFIRMED,
}
