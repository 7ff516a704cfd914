/*
 * Lists gig status events, each with the string value it is matched or sent by and a numeric
 * priority.
 */
package com.talrador.drive.android.data.model

/**
 * Gig status event kinds, each with its string value and priority.
 */
enum class GigEventAction(val value: String, val priority: Int) {
    TALRADOR_AT_DROPOFF(value = "talrador_at_dropoff", 10),
    TALRADOR_AT_DELIVERY(value = "talrador_at_delivery", 9),
    DRIVER_APPROACHING_DELIVERY(value = "driver_approaching_delivery", 8),
    TALRADOR_ON_WAY_TO_DELIVERY(value = "talrador_on_way_to_delivery", 7),
    TALRADOR_ON_WAY_TO_DROPOFF(value = "talrador_on_way_to_dropoff", 6),
    /**
     * Declaration order does not follow priority: this entry ranks below both pickup
     * confirmations, so ordinal order cannot stand in for priority.
     */
    TALRADOR_AT_PICKUP(value = "talrador_at_pickup", 3),
    PICKUP_CONFIRMED(value = "pickup_confirmed", 5),
    /**
     * Shares its string value with PICKUP_CONFIRMED, so a lookup by value alone cannot tell the
     * two apart; only priority differs, 4 against 5.
     */
    PICKUP_CONFIRMED_BULK(value = "pickup_confirmed", 4),
    DRIVER_APPROACHING_PICKUP(value = "driver_approaching_pickup", 2),
    TALRADOR_ON_WAY_TO_PICKUP(value = "talrador_on_way_to_pickup", 1),
    /**
     * Has the highest priority, 12, although it is declared last.
     */
    DELIVERY_CONFIRMED(value = "delivery_confirmed", 12);

    companion object
}
