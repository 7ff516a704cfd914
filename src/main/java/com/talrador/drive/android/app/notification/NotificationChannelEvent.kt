/*
 * Pairs each notification event string with a channel id and display name; UNKNOWN carries the
 * catch-all channel.
 */
package com.talrador.drive.android.app.notification

enum class NotificationChannelEvent(val event: String, val channelId: String, val channelName: String) {
    PRICE_OPTIMIZED_ROUTE_REQUEST("price_optimized_route_request","channel_price_optimized_route", "Price Optimized Route Request"),
    UNKNOWN("unknown","channel_all_notifications", "All Notifications");

    companion object
}
