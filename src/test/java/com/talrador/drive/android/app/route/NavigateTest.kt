package com.talrador.drive.android.app.route

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.ConsolidationView
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the started route's card the driver holds the stop's address: its sheet navigates there
 * with the maps app the phone has, or copies the address; the delivery stop's sheet opens the route's overview.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class NavigateTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        MapRendererStandIn.uninstall()
    }

    @Test
    fun addressOpensTheMapsAppAtTheStop() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        route.start()
        val address = openAddress()
        address.requireView().findViewById<View>(R.id.google_map_textview)!!.performClick()
        val intent = shadowOf(route.run.home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.google.android.apps.maps", intent.`package`)
        assertEquals("geo:0,0?q=1+Oven+St,+Springfield,+IL+62701", intent.data.toString())
    }

    /** Without a maps app the sheet offers no navigation; the address can still be copied. */
    @Test
    fun withoutAMapsAppTheAddressIsCopied() {
        route.start()
        val address = openAddress()
        // The street line stands above the city line.
        val (street, city) = listOf(R.id.address_textview, R.id.address_line2_textview).map { address.requireView().findViewById<View>(it)!! }
        assertTrue(street.isShown && city.isShown && street.bottom in 1..city.top)
        assertTrue(!address.requireView().findViewById<View>(R.id.google_map_textview)!!.hasOnClickListeners())
        assertEquals(View.GONE, address.requireView().findViewById<View>(R.id.google_map_textview)!!.visibility)
        address.requireView().findViewById<View>(R.id.copy_address_textview)!!.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("1 Oven St, Springfield, IL 62701", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** At the delivery stop, the sheet's overview button lists the route's stops, the delivery's address among them. */
    @Test
    fun theOverviewListsTheRoutesStops() {
        route.start(at = 39.78 to -89.65)
        val sheet = StopScreens.openDelivery(route)
        sheet.binding.routeOverviewButton.performClick()
        val overview = StopScreens.await(route, "RouteOverviewFragment")
        val texts = route.run.texts(overview.view)
        assertTrue(texts.toString(), texts.any { "Elm Ave" in it })
    }

    /** With no consolidations assigned (none stored), the overview still heads its list with the route's stop count. */
    @Test
    fun withoutConsolidationsTheOverviewCountsTheStops() {
        route.start(at = 39.78 to -89.65)
        val sheet = StopScreens.openDelivery(route)
        val prefs = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        prefs.getSharedPreferences().edit().remove("Preferences.AssignedConsolidations").commit()
        sheet.binding.routeOverviewButton.performClick()
        val overview = StopScreens.await(route, "RouteOverviewFragment")
        val header = overview.requireView().findViewById<android.widget.TextView>(R.id.stops_textview)!!
        val stops = prefs.driverRoute!!.stops.size
        assertEquals(overview.resources.getQuantityString(R.plurals.route_overview_header, stops, stops), header.text.toString())
    }

    /**
     * At the delivery stop: the gig's events there (both approaches too) count the route as done, so the map searches
     * again; its answer, another open route, leaves the overview listing the driver's own route.
     */
    @Test
    fun aMapSearchLeavesTheOverviewOnTheDriversRoute() {
        MapRendererStandIn.install()
        val other = route.backend.publishRoute("Other run", "Other Bakery", 20.0, route.address("5 Far Rd", 40.50, -89.00), route.address("6 Far Rd", 40.40, -89.10))
        route.start(at = 39.78 to -89.65)
        // the profile, which the map's search reads, as the menu loads it
        val menu = route.run.openMenu()
        route.run.await("the menu's profile") { "Ada" in route.run.texts(menu.view?.findViewById(R.id.profile_summary)) }
        menu.dismiss()
        route.backend.addGigEvents(route.gigId, *StopScreens.pickedUp, "driver_approaching_pickup", "driver_approaching_delivery", "talrador_at_delivery")
        val sheet = StopScreens.reopenStop(route)
        val prefs = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        route.run.await("the route's consolidations") { prefs.assignedConsolidations?.map { it.id } == listOf(route.gigId) }
        val map = MapRendererStandIn.maps().last()
        map.pan(LatLng(40.50, -89.00), 12f)
        route.run.await("the other route's pin") { map.markers().any { it.title() == "$other" } }
        sheet.binding.routeOverviewButton.performClick()
        val overview = StopScreens.await(route, "RouteOverviewFragment")
        assertEquals(listOf("Corner Bakery"), route.run.views(overview.view, ConsolidationView::class.java).map { it.binding.sixthText.text.toString() })
    }

    private fun openAddress(): androidx.fragment.app.Fragment {
        route.startRoute().findViewById<View>(R.id.first_row_text)!!.performLongClick()
        val address = route.run.awaitScreen("AddressFragment")
        assertTrue(route.run.texts(address.view).toString(), "1 Oven St" in route.run.texts(address.view))
        return address
    }
}
