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
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/**
 * C5: the driver, at the pickup, opens the started stop: the card's geofence check reports the
 * driver near the pickup, and sliding to arrive on the stop sheet checks in, posts the arrival and
 * shows the pickup's action rows.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ArriveTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun slideToArriveAtThePickupPostsArrival() {
        // some 30 m from the pickup's point (1 Oven St, 39.80, -89.64): inside the pickup range remote config gives
        route.start(at = 39.8003 to -89.64)
        val sheet = route.openStop()
        assertTrue(route.run.texts(sheet).toString(), "1 Oven St" in route.run.texts(sheet))
        route.slide(slider(sheet))
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
        val events = route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString }.distinct()
        assertEquals(listOf("talrador_on_way_to_pickup", "driver_approaching_pickup", "talrador_at_pickup"), events)
        // Arrived, the sheet draws the arrived pickup step (a route event of the home view model): its pickup button.
        route.run.await("the pickup step") { sheet.findViewById<android.view.View>(R.id.btn_arrive)?.isShown == true }
    }

    /** Away from the pickup (no check-in there), sliding asks for the pickup photo instead of arriving. */
    @Test
    fun slideAwayFromThePickupPostsNoArrival() {
        route.start(at = 40.70 to -74.00)
        val sheet = route.openStop()
        route.slide(slider(sheet))
        var dialog: android.app.Dialog? = null
        route.run.await("the pickup-photo dialog") {
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog }
            dialog != null
        }
        assertTrue(route.run.texts(dialog!!.window!!.decorView).toString(),
            route.run.texts(dialog!!.window!!.decorView).any { it == sheet.context.getString(R.string.photo_required_title) })
        assertEquals(listOf("talrador_on_way_to_pickup"), route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString })
    }

    private fun slider(sheet: android.view.View): SlideToActView {
        var slider: SlideToActView? = null
        route.run.await("the slider to arrive") { slider = sheet.findViewById(R.id.slide_to_act); slider != null }
        return slider!!
    }
}
