/*
 * Turns sign-up milestones into analytics calls. Each method builds at most one Firebase bundle
 * with FirebaseAnalyticsManager.getBundle, then hands the event name, the bundle list and the
 * target manager list to the injected AnalyticsManager. The methods share no state and need no
 * call order. Which managers receive an event is fixed within each method.
 */
package com.talrador.drive.android.app.analytics.events

import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.FirebaseAnalyticsManager

class SignUpEvents(private val analyticsManager: AnalyticsManager) {
    fun sendViewSignUpEvent() {
        // Only Firebase receives the screen view, and the bundle list is empty, so no parameters
        // go with it.
        analyticsManager.sendEvent("driver_reg_step_1_signup_screen_view", emptyList(), listOf(AnalyticsManager.Manager.FIREBASE))
    }

    fun sendFirstInteractionEvent() {
        // The bundle is built with 0 as its last argument, while the SMS and basic-info bundles
        // pass 1.
        val firebaseBundles = arrayListOf(FirebaseAnalyticsManager.getBundle("startDriverReg", "driverReg", 0))
        analyticsManager.sendEvent("driver_reg_start", firebaseBundles, listOf(AnalyticsManager.Manager.FIREBASE))
    }

    /**
     * Each call logs "driver_sms_subscribe" twice: once to all four managers with a bundle, then
     * again to AppsFlyer and Talrador without one.
     */
    fun sendSmsSubscribeEvent() {
        val firebaseBundles = arrayListOf(FirebaseAnalyticsManager.getBundle("driverSmsSubscribe", "driverReg", 1))
        analyticsManager.sendEvent("driver_sms_subscribe", firebaseBundles, arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.BRAZE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
        analyticsManager.sendEvent("driver_sms_subscribe", emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    fun sendCompleteSignUpEvent() {
        val firebaseBundles = arrayListOf(FirebaseAnalyticsManager.getBundle("initialInfoSubmit", "driverReg", 1))
        // Unlike the screen-view and start events, this one reaches Braze, AppsFlyer and Talrador
        // as well as Firebase.
        analyticsManager.sendEvent("driver_reg_basic", firebaseBundles, arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.BRAZE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
        // The checkout-named event goes only to AppsFlyer and Talrador, with no Firebase bundle.
        analyticsManager.sendEvent("af_initiated_checkout", emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

}
