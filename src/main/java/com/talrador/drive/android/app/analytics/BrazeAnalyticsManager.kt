/*
 * Sends custom events and user profile attributes to Braze. `sendEvent` uses the `Context`
 * captured at construction. The companion helpers take a nullable `Context` and do nothing when it
 * is null. `addBasicUserAttributes` maps four known keys onto Braze's built-in profile setters and
 * skips the rest. `addCustomAttributes` stores every pair as a custom attribute. Both helpers skip
 * silently whenever Braze has no current user.
 */
package com.talrador.drive.android.app.analytics

import android.content.Context
import com.braze.Braze
import java.util.HashMap

class BrazeAnalyticsManager(
    private var context: Context
) {
    fun sendEvent(eventName: String) {
        // The Braze instance is looked up on every call rather than kept in a field.
        val braze = Braze.getInstance(context)
        braze.logCustomEvent(eventName)
    }

    companion object {
        /**
         * Only `FIRST_NAME`, `LAST_NAME`, `PHONE` and `EMAIL` have branches in
         * `addBasicUserAttributes`. These other keys fall through there with no effect.
         */
        const val PROPENSITY = "propensity"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val PHONE = "phone"
        const val EMAIL = "email"
        const val USER_ROLE = "user_role"
        const val BUSINESS_STATUS = "business_status"

        @JvmStatic
        fun addBasicUserAttributes(context: Context?, attributes: HashMap<String, String>) {
            if (context == null) return
            val braze = Braze.getInstance(context)
            // Keys outside the four handled ones are ignored. For example,
            // `{"first_name":"Ana","user_role":"x"}` sets only the first name.
            for ((key, value) in attributes) {
                when (key) {
                    FIRST_NAME -> {
                        // The safe call means nothing is set when Braze has no current user at the
                        // time of the call.
                        braze.currentUser?.setFirstName(value)
                    }
                    LAST_NAME -> {
                        braze.currentUser?.setLastName(value)
                    }
                    PHONE -> {
                        braze.currentUser?.setPhoneNumber(value)
                    }
                    EMAIL-> {
                        braze.currentUser?.setEmail(value)
                    }
                }
            }
        }

        @JvmStatic
        fun addCustomAttributes(context: Context?, attributes: HashMap<String, String>) {
            if (context == null) return
            val braze = Braze.getInstance(context)
            for ((key, value) in attributes) {
                // `currentUser` is read again for each entry. Whenever it is null, that pair is
                // dropped without any error.
                val user = braze.currentUser
                // The key is used as given, so the standard names above become custom attributes
                // here rather than profile fields.
                user?.setCustomUserAttribute(key, value)
            }
        }
    }

    /**
     * Strings for `sendEvent`. Each is passed to Braze exactly as written.
     */
    object EventName {
        const val APP_OPEN = "app_navigation_open_app"
        const val SETTINGS_OPEN = "app_navigation_open_settings"
        const val PICKUP_SWIPE = "perform_gig_pickup_arrive_swipe"
        const val DELIVERY_SWIPE = "perform_gig_delivery_arrive_swipe"
        const val SCAN_DRIVER_ID_PROMPT = "perform_gig_view_verify_identity_prompt_screen"
        const val SCAN_DRIVER_ID_SCREEN = "perform_gig_view_driver_id_scan_screen"
        const val SCAN_DRIVER_ID_SUCCESS = "perform_gig_view_driver_id_scan_success"
        const val SCAN_DRIVER_ID_FAILURE = "perform_gig_view_driver_id_scan_failure"
        const val SCAN_DRIVER_ID_CANCELLATION = "perform_gig_verify_identity_cancellation"
        const val VERIFY_IDENTITY_SELFIE_VIEW = "perform_gig_view_selfie_capture_screen"
        const val VERIFY_IDENTITY_SELFIE_CAPTURED = "perform_gig_selfie_captured"
        const val VERIFY_IDENTITY_SELFIE_CONFIRMED = "perform_gig_selfie_confirmed"
        const val VERIFY_IDENTITY_SELFIE_DENIED = "perform_gig_selfie_denied_reattempt"
        const val VERIFY_IDENTITY_SELFIE_TIMEOUT = "perform_gig_selfie_timeout"
        const val VERIFY_IDENTITY_SELFIE_FAILURE = "perform_gig_unable_to_capture_selfie_screen"
        const val INSTANT_PAY_CONFIRM_SCREEN = "instant_pay_view_confirmation_screen"
        const val INSTANT_PAY_ERROR = "instant_pay_error_cashout"
        // Driver registration events
        const val DRIVER_REG_ID_SELFIE = "driver_reg_6_idSelfieSubmit"
        const val DRIVER_REG_ID_FRONT = "driver_reg_6_idFrontSubmit"
        const val DRIVER_REG_ID_BACK = "driver_reg_6_idBackSubmit"
        const val DRIVER_REG_SUCCESS = "driver_reg_idSuccess"
        const val DRIVER_REG_WAIT = "driver_reg_idWait"
        const val DRIVER_REG_RETRY_AUTO = "driver_reg_idRetryAutoCapture"
        const val DRIVER_REG_SELFIE_RETRY_AUTO = "driver_reg_idSelfieRetryAutoCapture"
        const val DRIVER_REG_MANUAL = "driver_reg_idTryManualCapture"
        const val DRIVER_REG_SELFIE_MANUAL = "driver_reg_idSelfieTryManualCapture"
        const val DRIVER_REG_RETRY = "driver_reg_idRetry"
        const val DRIVER_REG_SUPPORT = "driver_reg_idSupport"
    }
}
