package com.talrador.drive.android.app.route

import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.home.HomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Arrived at the delivery (the route's last stop), the driver completes the stop: the delivery is
 * confirmed at the backend for the gig, and the route is done: the app keeps no route.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ConfirmDeliveryTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun completingTheLastStopConfirmsTheDeliveryAndEndsTheRoute() {
        route.start(at = 39.78 to -89.65)
        val sheet = StopScreens.openDelivery(route)
        sheet.binding.permissionsButton.performClick()
        route.run.await("the delivery confirmed") {
            route.backend.gigEvents(route.gigId).any { it.asJsonObject["event_type"].asString == "delivery_confirmed" }
        }
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        route.run.await("the route done") { home.preferenceStore.getDriverRoute() == null }
    }
}
