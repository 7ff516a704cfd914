/*
 * Maps the wire names of gig event types to enum constants for kotlinx.serialization, and offers
 * serialNameMap for looking up a type from a raw string outside the serializer. Most constants
 * carry one @SerialName. ENROUTE_TO_DELIVERY and ARRIVED_AT_DELIVERY have none, so they are
 * written under their constant names, and decoding also accepts those names. serialNameMap repeats
 * every wire name by hand, so an added or renamed name must be changed in both places.
 */
package com.talrador.drive.android.data.remote.response.gigevents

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

    // Either wire name is accepted when decoding.
    @JsonNames("talrador_on_way_to_delivery", "talrador_on_way_to_dropoff")
    ENROUTE_TO_DELIVERY,

    @SerialName("driver_approaching_delivery")
    NEAR_DELIVERY,

    // Either wire name is accepted when decoding.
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
    RETURN_HANDOFF_CONFIRMED;

    companion object {
        // Wire names mapped to their event types, alternate names included.
        val serialNameMap: Map<String, EventType> by lazy {
            // lazy builds the map once, on first access, with synchronized initialization; lookups
            // with get give null for a name not listed, e.g. "talrador_at_delivery" yields
            // ARRIVED_AT_DELIVERY while an unknown string yields null.
            mapOf(
                "talrador_on_way_to_pickup" to ENROUTE_TO_PICKUP,
                "talrador_at_pickup" to ARRIVED_AT_PICKUP,
                "driver_approaching_pickup" to NEAR_PICKUP,
                "pickup_confirmed" to PICKUP_CONFIRMED,
                "talrador_on_way_to_delivery" to ENROUTE_TO_DELIVERY,
                "talrador_on_way_to_dropoff" to ENROUTE_TO_DELIVERY,
                "driver_approaching_delivery" to NEAR_DELIVERY,
                "talrador_at_dropoff" to ARRIVED_AT_DELIVERY,
                "talrador_at_delivery" to ARRIVED_AT_DELIVERY,
                "delivery_confirmed" to DELIVERY_CONFIRMED,
                "delivery_details_added" to DELIVERY_DETAILS_ADDED,
                "handoff_attempted" to HANDOFF_ATTEMPTED,
                "gig_cancelled" to GIG_CANCELLED,
                "pickup_attempted" to PICKUP_ATTEMPTED,
                "return_handoff_confirmed" to RETURN_HANDOFF_CONFIRMED,
            )
        }
    }
}
