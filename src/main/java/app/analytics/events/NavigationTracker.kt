/*
 * Sends app-navigation, request-error and instant-pay events through the optional
 * AnalyticsManager. Each method fixes its event name and manager list, and two of them add values
 * to appsFlyerMap for AppsFlyer. A null analytics makes every method a no-op through the safe
 * call.
 */
package app.analytics.events

import com.talrador.drive.android.app.analytics.AnalyticsManager

public class NavigationTracker(
    private val analytics: AnalyticsManager?,
) {
    /**
     * The three strings go only into appsFlyerMap, under endpoint, response_headers and
     * device_uid. Firebase is not a receiver, and eventParams stays empty.
     */
    public fun logRequestError(
        endpoint: String,
        responseHeaders: String,
        deviceId: String,
    ) {
        analytics?.sendEvent(
            event = "app_request_451_error",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("endpoint", endpoint)
                put("response_headers", responseHeaders)
                put("device_uid", deviceId)
            }
        )
    }

    /**
     * The only navigation event here that also reaches the Braze manager, alongside three others.
     */
    public fun logOpenSettings() {
        analytics?.sendEvent(
            event = "app_navigation_open_settings",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR,
                AnalyticsManager.Manager.BRAZE,
                AnalyticsManager.Manager.FIREBASE
            ),
        )
    }

    /**
     * Both instant-pay events go to Braze only and carry no values.
     */
    public fun logInstantPayConfirmation() {
        analytics?.sendEvent(
            event = "instant_pay_view_confirmation_screen",
            eventParams = emptyList(),
            managers = listOf(AnalyticsManager.Manager.BRAZE)
        )
    }

    public fun logInstantPayCashoutError() {
        analytics?.sendEvent(
            event = "instant_pay_error_cashout",
            eventParams = emptyList(),
            managers = listOf(AnalyticsManager.Manager.BRAZE)
        )
    }

    /**
     * A null endpoint is stored as an empty string, because the map is typed HashMap<String, Any>
     * and cannot hold nulls.
     */
    public fun logLogout(endpoint: String?) {
        analytics?.sendEvent(
            event = "app_navigation_log_out",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("endpoint", endpoint ?: "")
            }
        )
    }

    /**
     * The find-blocks and my-schedule views go to three managers with no values.
     */
    public fun logFindBlocksView() {
        analytics?.sendEvent(
            event = "app_navigation_view_find_blocks",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR,
                AnalyticsManager.Manager.FIREBASE,
            ),
        )
    }

    public fun logMyScheduleView() {
        analytics?.sendEvent(
            event = "app_navigation_view_my_schedule",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR,
                AnalyticsManager.Manager.FIREBASE,
            ),
        )
    }

}
