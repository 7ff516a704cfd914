/*
 * Shows each notification event from a collected list on the home fragment, then clears FlowBus's
 * banner events; a null emission does nothing.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.rxbus.FlowBus
import com.talrador.drive.android.app.rxbus.RxEvent
import kotlinx.coroutines.flow.FlowCollector

class BannerFlowCollector(val fragment: HomeFragment) : FlowCollector<ArrayList<RxEvent.EventNotificationReceived>?> {

    override suspend fun emit(value: ArrayList<RxEvent.EventNotificationReceived>?) {
        showBanners(value)
    }

    private suspend fun showBanners(events: ArrayList<RxEvent.EventNotificationReceived>?) {
        events?.let {
            for (event in it) {
                fragment.showEventNotification(event)
            }
            // Reached only for a non-null list, so an empty list still clears.
            FlowBus.clearBannerNotificationEvent()
        }
    }
}
