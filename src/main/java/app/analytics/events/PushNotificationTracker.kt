/*
 * Reports push-notification receipt and taps. Each event goes out in one sendEvent call that
 * carries the same values twice: once in a Firebase Bundle made by createEvent and once in the
 * AppsFlyer map.
 */
package app.analytics.events

import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.FirebaseTracker

public class PushNotificationTracker(
    private val analytics: AnalyticsManager?,
) {
    /**
     * message_id and app_active are written under the same keys in both the Bundle and
     * appsFlyerMap, so both receivers get identical values. When analytics is null, none of these
     * arguments are built.
     */
    public fun logReceived(
        id: String,
        appActive: Boolean,
    ) {
        analytics?.sendEvent(
            event = "app_navigation_push_received",
            eventParams = mutableListOf(
                FirebaseTracker.Companion.createEvent("pushNotification", "notification").apply {
                    putString("message_id", id)
                    putBoolean("app_active", appActive)
                },
            ),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR,
                AnalyticsManager.Manager.FIREBASE,
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("message_id", id)
                put("app_active", appActive)
            }
        )
    }

    /**
     * A tap event carries only message_id.
     */
    public fun logTapped(id: String) {
        analytics?.sendEvent(
            event = "app_navigation_push_tapped",
            eventParams = mutableListOf(
                FirebaseTracker.Companion.createEvent("pushNotification", "notification").apply {
                    putString("message_id", id)
                },
            ),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR,
                AnalyticsManager.Manager.FIREBASE,
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("message_id", id)
            }
        )
    }

}
