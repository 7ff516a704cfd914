package com.talrador.drive.android.app.route

import android.view.View
import androidx.fragment.app.Fragment
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The route start's guards: a route whose start trips a guard opens the guard's sheet, and only the sheet's start sends en-route. */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class StartGuardsTest {

    private val route = RouteRun()
    private val hour = 60L * 60L * 1000L

    @After
    fun stop() = route.stop()

    /** The sender lets drivers come at most 30 minutes before the pickup, which is two hours away. */
    @Test
    fun earlyPickupStartsOnlyFromTheWarningsStart() {
        route.start {
            val now = System.currentTimeMillis()
            route.backend.addDeliveryOption(route.gigId, "early_arrival_limit_minutes", "30")
            route.backend.scheduleGig(route.gigId, now + 2 * hour, now + 3 * hour)
        }
        val start = route.card().findViewById<View>(R.id.action_button)!!
        start.performClick()
        val declined = StopScreens.await(route, "EarlyArrivalWarningFragment")
        declined.requireView().findViewById<View>(R.id.got_it_button)!!.performClick()
        route.run.await("the warning closed") { !declined.isAdded }
        assertEquals(0, route.backend.gigEvents(route.gigId).size())

        // The button drops taps within half a second of the last one: the driver taps start again until the warning opens.
        val manager = route.run.home.supportFragmentManager
        route.run.await("the warning again") { manager.findFragmentByTag("EarlyArrivalWarningFragment")?.view != null || start.performClick() && false }
        manager.findFragmentByTag("EarlyArrivalWarningFragment")!!.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        route.run.await("the en-route event") { route.backend.gigEvents(route.gigId).size() > 0 }
        val events = route.backend.gigEvents(route.gigId)
        assertEquals(1, events.size())
        assertEquals("talrador_on_way_to_pickup", events[0].asJsonObject["event_type"].asString)
    }

    /** Six gigs, the last delivered four hours from now: a long route, started only once the driver confirms it. */
    @Test
    fun longRouteStartsOnlyFromTheConfirmationsStart() {
        route.start {
            val now = System.currentTimeMillis()
            val gig = route.backend.routeGigs(route.gigId).single()
            route.backend.scheduleGig(route.gigId, now, now + hour)
            for (n in 1..5) {
                val delivery = gig["delivery_location"].asJsonObject.deepCopy().apply { addProperty("latitude", 39.70 + n / 100.0) }
                val id = route.backend.acceptGig(route.profileId, "Corner Bakery", gig["pickup_location"].asJsonObject, delivery)
                route.backend.scheduleGig(id, now, now + hour + n * hour * 3 / 5)
            }
        }
        route.card().findViewById<View>(R.id.action_button)!!.performClick()
        val confirmation = StopScreens.await(route, "LongRouteConfirmationFragment")
        assertEquals(0, route.backend.gigEvents(route.gigId).size())
        val start = confirmation.requireView().findViewById<View>(R.id.start_gig_button)!!
        route.run.await("the start button on the screen") { start.height > 0 && IntArray(2).also(start::getLocationOnScreen)[1] + start.height <= start.rootView.height }
        start.performClick()
        route.run.await("the en-route event") { route.backend.gigEvents(route.gigId).size() > 0 }
        assertEquals("talrador_on_way_to_pickup", route.backend.gigEvents(route.gigId)[0].asJsonObject["event_type"].asString)
    }

    /** The pickup window closes in ten minutes: calling the pickup's contact warns first, and only its contact button calls. */
    @Test
    fun callNearTheWindowsEndWarnsBeforeAskingTheNumber() {
        val warning = openThePickupWindowWarning()
        val numberAsked = "GET /gigs/${route.gigId}/participants/pickup_agent/phone_number"
        assertFalse(numberAsked in route.backend.requests())
        warning.requireView().findViewById<View>(R.id.contact_button)!!.performClick()
        StopScreens.await(route, "ContactFragment")
        assertTrue(numberAsked in route.backend.requests())
    }

    /** The phone recreates the home screen while the pickup-window warning is open (as on a rotation): the warning comes back. */
    @Test
    fun thePickupWindowWarningOutlivesTheScreenBeingRecreated() {
        openThePickupWindowWarning()
        route.recreateHome()
        StopScreens.await(route, "PickupWindowWarningFragment")
    }

    /** Opens the pickup stop ten minutes before its window closes and taps call: gives the pickup-window warning. */
    private fun openThePickupWindowWarning(): Fragment {
        route.start(at = 39.80 to -89.64) {
            val now = System.currentTimeMillis()
            route.backend.setPickupWindow(route.gigId, now - hour, now + 10 * 60_000L)
            route.backend.addParticipant(route.gigId, "pickup_agent", "Dana Baker", "+15550142")
        }
        route.openStop().findViewById<View>(R.id.call_button)!!.performClick()
        return StopScreens.await(route, "PickupWindowWarningFragment")
    }

    /** The gig needs a trailer hitch: the start shows the certification first, and its "back to gigs" starts the route. */
    @Test
    fun certifiedGigStartsFromTheCertificationSheet() {
        route.start { route.backend.requireGigCertification(route.gigId, "trailer_hitch") }
        route.card().findViewById<View>(R.id.action_button)!!.performClick()
        val certification = StopScreens.await(route, "CertDetailFragment")
        assertEquals(0, route.backend.gigEvents(route.gigId).size())
        certification.requireView().findViewById<View>(R.id.retryButton)!!.performClick()
        route.run.await("the en-route event") { route.backend.gigEvents(route.gigId).size() > 0 }
    }
}
