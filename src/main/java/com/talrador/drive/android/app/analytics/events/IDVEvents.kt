/*
 * Reports analytics for the identity capture part of driver registration: front, back and selfie
 * screens, auto and manual capture retries, and the wait, retry, support and success screens. Each
 * method builds a manager list and calls sendEvent on the injected AnalyticsManager. The submit
 * and capture methods first send a Firebase bundle to Firebase, AppsFlyer and Talrador, then send
 * a named event to AppsFlyer and Talrador only. Every event name passes through updateEventName,
 * so when update is true the same methods report under license update names. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.talrador.drive.android.app.analytics.events

import android.os.BaseBundle
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.FirebaseAnalyticsManager

/**
 * analyticsManager may be null; the bundles are then still built, but every sendEvent call is
 * skipped by the safe call.
 */
class IDVEvents(private val analyticsManager: AnalyticsManager?) {

    /**
     * Sends the front submit twice: first a bundle with no event name, then a named event. The
     * update flag changes only the second call, because the bundle's eventAction and eventCategory
     * are fixed.
     */
    fun sendFrontSubmitEvent(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()

        val firebaseBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "idFrontSubmit",
            eventCategory = "driverReg"
        )

        // Label 6 matches the step number in the event names, as in driver_reg_6_idFrontSubmit.
        // The retry and manual capture bundles leave this key out.
        firebaseBundle.putInt("event_label", 6)
        // FLOW_VERSION is 1, so this bundle carries flow_version = 1.
        firebaseBundle.putInt("flow_version", FLOW_VERSION)
        firebaseBundles.add(firebaseBundle)

        // No event name is passed here, so the bundle's eventAction and eventCategory are the only
        // event data in this call.
        analyticsManager?.sendEvent(
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        // This named event goes only to AppsFlyer and Talrador. Firebase is left out of this call,
        // while the call above lists all three managers.
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_6_idFrontSubmit"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * A screen view is one named event with no bundle, sent to all three managers. With update
     * true the name becomes license_update_idFront_screen_view.
     */
    fun sendFrontViewEvent(update: Boolean) {
        val list = arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_step_6_idFront_screen_view"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Follows the same two-call pattern as sendFrontSubmitEvent, with eventAction idBackSubmit and
     * the named event driver_reg_6_idBackSubmit.
     */
    fun sendBackSubmitEvent(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()

        val firebaseBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "idBackSubmit",
            eventCategory = "driverReg"
        )
        firebaseBundle.putInt("event_label", 6)
        firebaseBundle.putInt("flow_version", FLOW_VERSION)
        firebaseBundles.add(firebaseBundle)

        analyticsManager?.sendEvent(
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        // As with the front submit, the named event goes only to AppsFlyer and Talrador.
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_6_idBackSubmit"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * With update false the name stays driver_reg_step_6_idBack_screen_view. With update true it
     * becomes license_update_idBack_screen_view.
     */
    fun sendBackViewEvent(update: Boolean) {
        val list = arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_step_6_idBack_screen_view"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Follows the same two-call pattern as the front and back submits, with eventAction
     * idSelfieSubmit and event_label 6.
     */
    fun sendSelfieSubmitEvent(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()

        val firebaseBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "idSelfieSubmit",
            eventCategory = "driverReg"
        )
        firebaseBundle.putInt("event_label", 6)
        firebaseBundle.putInt("flow_version", FLOW_VERSION)
        firebaseBundles.add(firebaseBundle)

        analyticsManager?.sendEvent(
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        // As with the front and back submits, the named event reaches only AppsFlyer and Talrador.
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_6_idSelfieSubmit"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Sends one named event to all three managers. With update true the name becomes
     * license_update_idSelfie_screen_view.
     */
    fun sendSelfieViewEvent(update: Boolean) {
        val list = arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_step_6_idSelfie_screen_view"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Unlike the step submits, this bundle has only flow_version and no event_label. The name has
     * no _6 or _step, so with update true only the prefix changes, giving
     * license_update_idRetryAutoCapture.
     */
    fun sendRetryAutoSubmitEvent(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        val firebaseBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "idRetryAutoCapture",
            eventCategory = "driverReg"
        )
        firebaseBundle.putInt("flow_version", FLOW_VERSION)
        firebaseBundles.add(firebaseBundle)
        analyticsManager?.sendEvent(
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idRetryAutoCapture"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Uses the same pattern as sendRetryAutoSubmitEvent. With update true the named event becomes
     * license_update_idTryManualCapture.
     */
    fun sendTryManualSubmitEvent(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        val firebaseBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "idTryManualCapture",
            eventCategory = "driverReg"
        )
        firebaseBundle.putInt("flow_version", FLOW_VERSION)
        firebaseBundles.add(firebaseBundle)
        analyticsManager?.sendEvent(
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idTryManualCapture"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * This is the selfie form of the auto capture retry. The bundle holds only flow_version, and
     * with update true the name becomes license_update_idSelfieRetryAutoCapture.
     */
    fun sendRetryAutoSelfieSubmitEvent(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        val firebaseBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "idSelfieRetryAutoCapture",
            eventCategory = "driverReg"
        )
        firebaseBundle.putInt("flow_version", FLOW_VERSION)
        firebaseBundles.add(firebaseBundle)
        analyticsManager?.sendEvent(
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idSelfieRetryAutoCapture"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * This is the selfie form of the manual capture. The bundle holds only flow_version, and with
     * update true the name becomes license_update_idSelfieTryManualCapture.
     */
    fun sendTryManualSelfieSubmitEvent(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        val firebaseBundle = FirebaseAnalyticsManager.getBundle(
            eventAction = "idSelfieTryManualCapture",
            eventCategory = "driverReg"
        )
        firebaseBundle.putInt("flow_version", FLOW_VERSION)
        firebaseBundles.add(firebaseBundle)
        analyticsManager?.sendEvent(
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idSelfieTryManualCapture"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Sends one named event with no bundle to all three managers. With update true the name
     * becomes license_update_idUnableBack_screen_view.
     */
    fun sendUnableBackViewEvent(update: Boolean) {
        val list = arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idUnableBack_screen_view"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Works like sendUnableBackViewEvent for the front side. With update true the name becomes
     * license_update_idUnableFront_screen_view.
     */
    fun sendUnableFrontViewEvent(update: Boolean) {
        val list = arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idUnableFront_screen_view"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Works like sendUnableBackViewEvent for the selfie. With update true the name becomes
     * license_update_idUnableSelfie_screen_view.
     */
    fun sendUnableSelfieViewEvent(update: Boolean) {
        val list = arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idUnableSelfie_screen_view"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * With update true the two names become license_update_idWait_screen_view and
     * license_update_idWait.
     */
    fun sendViewIdWaitScreen(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        FirebaseAnalyticsManager.getBundle(
            eventAction = "idWait",
            eventCategory = "driverReg"
        )
        // The wait, retry, support and success screens each send two names. The "_screen_view"
        // form goes to all three managers here, and the bare form below goes only to AppsFlyer and
        // Talrador, so those two receive both.
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idWait_screen_view"),
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idWait"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Uses the same two-name pattern as sendViewIdWaitScreen. With update true the names become
     * license_update_idRetry_screen_view and license_update_idRetry.
     */
    fun sendViewIdRetryScreen(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        FirebaseAnalyticsManager.getBundle(
            eventAction = "idRetry",
            eventCategory = "driverReg"
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idRetry_screen_view"),
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idRetry"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Uses the same two-name pattern as sendViewIdWaitScreen. With update true the names become
     * license_update_idSupport_screen_view and license_update_idSupport.
     */
    fun sendViewIdSupportScreen(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        FirebaseAnalyticsManager.getBundle(
            eventAction = "idSupport",
            eventCategory = "driverReg"
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idSupport_screen_view"),
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idSupport"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * Uses the same two-name pattern as sendViewIdWaitScreen. With update true the names become
     * license_update_idSuccess_screen_view and license_update_idSuccess.
     */
    fun sendViewIdSuccessScreen(update: Boolean) {
        val firebaseBundles = arrayListOf<BaseBundle>()
        FirebaseAnalyticsManager.getBundle(
            eventAction = "idSuccess",
            eventCategory = "driverReg"
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idSuccess_screen_view"),
            firebaseBundles = firebaseBundles,
            list = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )

        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )
        analyticsManager?.sendEvent(
            event = updateEventName(update, "driver_reg_idSuccess"),
            firebaseBundles = emptyList(),
            list = list
        )
    }

    // Turns a driver registration event name into its license update form.
    fun updateEventName(update: Boolean, event: String): String {
        // With update false the name is returned unchanged, so the driver registration names are
        // the default.
        if (!update) return event
        // Each replace acts on every occurrence anywhere in the string, not only on the prefix.
        // For example, driver_reg_step_6_idFront_screen_view becomes
        // license_update_step_6_idFront_screen_view, then license_update_step_idFront_screen_view,
        // then license_update_idFront_screen_view. Any other _6 or _step inside a name, such as a
        // _60 suffix, would be cut as well.
        return event.replace("driver_reg", "license_update")
            .replace("_6", "")
            .replace("_step", "")
    }

    companion object {
        /**
         * This flow_version is written into the bundles built by the submit and capture methods.
         */
        const val FLOW_VERSION = 1
    }
}
