package com.talrador.drive.android.app.route

import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Route loads with the map made: a route of two pickups sets each gig on its way once, however often the route is
 * loaded; the "What's the problem?" sheet a load opens, closed with Back, is not opened again by the reload its
 * close asks for.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class RouteReloadTest {

    private val route = RouteRun()

    @Before
    fun installMap() = MapRendererStandIn.install()

    @After
    fun stop() {
        route.stop()
        MapRendererStandIn.uninstall()
    }

    @Test
    fun aRouteOfTwoPickupsSetsEachGigOnItsWayOnce() {
        var second = 0
        route.start(at = 39.82 to -89.64) {
            second = route.backend.acceptGig(route.profileId, "Paper Shop", route.address("4 Mill Rd", 39.81, -89.63), route.address("2 Oak Ct", 39.77, -89.66))
        }
        // The navigator's first ETA for the started pickup (on the card) would set its gig on its way again.
        StopScreens.startWithEta(route)
        val end = System.currentTimeMillis() + 3_000
        route.run.await("the ETA's events") { System.currentTimeMillis() > end }
        for (id in listOf(route.gigId, second)) {
            val events = route.backend.gigEvents(id).map { it.asJsonObject["event_type"].asString }
            assertEquals("gig $id: $events", 1, events.count { it == "talrador_on_way_to_pickup" })
        }
    }

    @Test
    fun aClosedSupportSheetStaysClosedThroughItsReload() {
        route.start(at = 39.82 to -89.64)
        // A load opens the sheet only with the route's consolidations stored, which its own loads may all outrun:
        // once they are stored, the home screen is made again and its loads find them.
        route.run.await("the route's consolidations stored") {
            DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).assignedConsolidations != null
        }
        route.recreateHome()
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment }
        var sheet: DialogFragment? = null
        route.run.await("the \"What's the problem?\" sheet") {
            sheet = home.childFragmentManager.findFragmentByTag("SupportFragment") as DialogFragment?
            sheet?.isResumed == true
        }
        val loads = route.backend.requests().count { it.startsWith("GET /driver_route") }
        sheet!!.dialog!!.onBackPressed()
        route.run.await("the route reloaded") { route.backend.requests().count { it.startsWith("GET /driver_route") } > loads }
        val end = System.currentTimeMillis() + 3_000
        route.run.await("the reload shown") { System.currentTimeMillis() > end }
        assertEquals(listOf<String>(), home.childFragmentManager.fragments.filter { it.tag == "SupportFragment" }.map { it.toString() })
    }
}
