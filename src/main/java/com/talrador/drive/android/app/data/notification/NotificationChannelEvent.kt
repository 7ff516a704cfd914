/*
 * Maps an incoming event string to the notification channel id and display name it is posted on,
 * with one channel per known event plus a catch-all.
 */
package com.talrador.drive.android.app.data.notification

enum class NotificationChannelEvent(
    val event: String,
    val channelId: String,
    val channelName: String
) {
    PRICE_OPTIMIZED_ROUTE_REQUEST(
        event = "price_optimized_route_request",
        channelId = "channel_price_optimized_route",
        channelName = "Price Optimized Route Request"
    ),
    UNKNOWN(
        event = "unknown",
        channelId = "channel_all_notifications",
        channelName = "All Notifications"
    ),
    ;

    companion object {
        /**
         * Null or unmatched input returns UNKNOWN, so for example "route_offer" lands on
         * channel_all_notifications.
         */
        fun fromEvent(event: String?): NotificationChannelEvent {
            return values().firstOrNull {
                it.event == event
            } ?: UNKNOWN
        }
    }
}
