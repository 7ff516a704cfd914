/*
 * Reports push notification receipt and taps, each with the message id; the receipt also records
 * whether the app was active. Each method builds the same data twice: as a Firebase bundle with
 * eventAction pushNotification and category notification, and as a HashMap passed as the fourth
 * sendEvent argument. Both forms go under one named event to AppsFlyer, Talrador and Firebase. A
 * null analyticsManager skips the send.
 */
package com.talrador.drive.android.app.analytics.events

import android.os.BaseBundle
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.FirebaseAnalyticsManager

class NotificationEvents(private val analyticsManager: AnalyticsManager?) {

    fun sendPushNotificationReceived(
        messageId: String,
        isAppActive: Boolean
    ) {
        val firebaseBundles = arrayListOf<BaseBundle>()

        val analyticsBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "pushNotification",
            eventCategory = "notification"
        )
        analyticsBundle.putString("message_id", messageId)
        analyticsBundle.putBoolean("app_active", isAppActive)
        firebaseBundles.add(analyticsBundle)

        val managers = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR,
            AnalyticsManager.Manager.FIREBASE
        )

        // The map keys mirror the bundle keys message_id and app_active, so both forms carry the
        // same values. The values are stored as Any.
        val bundle = HashMap<String, Any>()
        bundle["message_id"] = messageId
        bundle["app_active"] = isAppActive

        analyticsManager?.sendEvent(
            "app_navigation_push_received",
            firebaseBundles,
            managers,
            bundle
        )
    }

    fun sendPushNotificationTapped(
        messageId: String
    ) {
        val firebaseBundles = arrayListOf<BaseBundle>()

        // Both methods share eventAction pushNotification, so only the event name
        // app_navigation_push_tapped and the missing app_active key set a tap apart from a
        // receipt.
        val analyticsBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "pushNotification",
            eventCategory = "notification"
        )
        analyticsBundle.putString("message_id", messageId)
        firebaseBundles.add(analyticsBundle)

        val managers = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR,
            AnalyticsManager.Manager.FIREBASE
        )

        val bundle = HashMap<String, Any>()
        bundle["message_id"] = messageId

        analyticsManager?.sendEvent(
            "app_navigation_push_tapped",
            firebaseBundles,
            managers,
            bundle
        )
    }
}
