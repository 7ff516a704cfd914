/*
 * Forwards named events and their parameters to the AppsFlyer SDK, using the `Context` given at
 * construction. `EventName` holds the event name strings callers can pass in.
 */
package com.talrador.drive.android.app.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.util.HashMap

class AppsFlyerAnalyticsManager(private var context: Context) {
    /**
     * The SDK's shared singleton is fetched once, when the manager is created.
     */
    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * `eventParams` is handed to the SDK unchanged. Null values are allowed by the type.
     */
    fun sendEvent(eventName: String, eventParams: Map<String, Any?>) {
        appsFlyer.logEvent(
            context,
            eventName,
            eventParams
        )
    }

    object EventName {
        const val COMPLETE_DRIVER_REG = "af_initiated_checkout"
        const val SUBMIT_OFFER = "af_submit_application"
        const val COMPLETE_SCREEN = "af_achievement_unlocked"
        const val NAV_SHOWN = "nav_sdk_prompt_shown"
        const val NAV_ACCEPT = "nav_sdk_prompt_accept"
        const val NAV_NOT_NOW = "nav_sdk_prompt_not_now"
        const val SUBSCRIBE_DRIVER_SMS = "driver_sms_subscribe"
    }
}
