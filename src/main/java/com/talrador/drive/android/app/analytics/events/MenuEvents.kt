/*
 * Reports menu navigation and instant pay screens by calling sendEvent on the injected
 * AnalyticsManager. Each call passes a fixed event name, no Firebase bundles and a list of
 * managers chosen per event. The navigation events go to AppsFlyer, Talrador and Firebase, opening
 * settings also reaches Braze, and the instant pay events go to Braze alone. A null
 * analyticsManager skips every call, and the methods share no state.
 */
package com.talrador.drive.android.app.analytics.events

import com.talrador.drive.android.app.analytics.AnalyticsManager

class MenuEvents(private val analyticsManager: AnalyticsManager?) {
    fun sendViewMySchedule() {
        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR,
            AnalyticsManager.Manager.FIREBASE
        )
        analyticsManager?.sendEvent(
            "app_navigation_view_my_schedule",
            firebaseBundles = emptyList(),
            list = list
        )
    }

    fun sendViewFindBlocks() {
        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR,
            AnalyticsManager.Manager.FIREBASE
        )
        analyticsManager?.sendEvent(
            "app_navigation_view_find_blocks",
            firebaseBundles = emptyList(),
            list = list
        )
    }

    fun sendViewFindZones() {
        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR,
            AnalyticsManager.Manager.FIREBASE
        )
        analyticsManager?.sendEvent(
            "app_navigation_view_find_zones",
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * This is the only navigation event that also reaches Braze, so its list has four managers.
     */
    fun sendAppSettingsOpen() {
        val list = arrayListOf(
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR,
            AnalyticsManager.Manager.BRAZE,
            AnalyticsManager.Manager.FIREBASE
        )
        analyticsManager?.sendEvent(
            "app_navigation_open_settings",
            firebaseBundles = emptyList(),
            list = list
        )
    }

    /**
     * This event goes to Braze alone, so AppsFlyer, Talrador and Firebase never see instant pay
     * events from this class.
     */
    fun sendInstantPayConfirmationScreen() {
        analyticsManager?.sendEvent(
            "instant_pay_view_confirmation_screen",
            firebaseBundles = emptyList(),
            list = listOf(AnalyticsManager.Manager.BRAZE)
        )
    }

    /**
     * Like the confirmation screen event, this event goes only to Braze and carries no bundle or
     * extra data.
     */
    fun sendInstantPayError() {
        analyticsManager?.sendEvent(
            "instant_pay_error_cashout",
            firebaseBundles = emptyList(),
            list = listOf(AnalyticsManager.Manager.BRAZE)
        )
    }
}
