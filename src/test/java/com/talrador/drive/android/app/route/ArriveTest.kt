package com.talrador.drive.android.app.route

import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.SlideToActView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * C5: the driver, at the pickup, opens the started stop: the card's geofence check reports the
 * driver near the pickup, and sliding to arrive on the stop sheet checks in and posts the arrival.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ArriveTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun slideToArriveAtThePickupPostsArrival() {
        route.start(at = 39.80 to -89.64)
        val sheet = route.openStop()
        assertTrue(route.run.texts(sheet).toString(), "1 Oven St" in route.run.texts(sheet))
        var slider: SlideToActView? = null
        route.run.await("the slider to arrive") { slider = sheet.findViewById(R.id.slide_to_act); slider != null }
        route.slide(slider!!)
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
        val events = route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString }.distinct()
        assertEquals(listOf("talrador_on_way_to_pickup", "driver_approaching_pickup", "talrador_at_pickup"), events)
    }
}
