package com.talrador.drive.android.app.route

import android.graphics.Rect
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.place
import com.talrador.drive.android.app.home.startWithMap
import com.talrador.drive.android.app.service.activatedConfig
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The card's start button posts the en-route event for the route's gigs, which the backend keeps, and the card shows the
 * started stop; zoomed out below the map's minimum zoom, the block button stands above the card; in each state (no route, a pin's
 * card, the started route) the map's shown controls overlap neither each other nor the route card's stop address or buttons; a
 * start whose post fails sends the event again on the next start.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class StartRouteTest {

    private val route = RouteRun()

    @Before
    fun installMap() {
        activatedConfig(mapOf("android_map_min_zoom" to "10"))
        MapRendererStandIn.install()
    }

    @After
    fun stop() {
        route.stop()
        MapRendererStandIn.uninstall()
        activatedConfig(emptyMap())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun startButtonSendsEnRouteToPickup() = started()

    /** The same at 320x470 dp: the started card leaves room above it for the map's controls, apart from each other. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startButtonSendsEnRouteToPickupOnSmallPhone() = started()

    private fun started() {
        // A sender's name long enough to take two lines on the card: the taller card lifts the block button.
        route.start(sender = "Corner Bakery and Coffee Roasters of Old Town Springfield")
        val card = route.card()
        card.findViewById<View>(R.id.action_button)!!.performClick()
        route.run.await("the en-route event") { route.backend.gigEvents(route.gigId).size() > 0 }
        val events = route.backend.gigEvents(route.gigId)
        assertEquals(1, events.size())
        assertEquals("talrador_on_way_to_pickup", events[0].asJsonObject["event_type"].asString)
        // Started, the card shows the stop the driver is on the way to (its address) in place of the start button.
        val address = card.findViewById<android.widget.TextView>(R.id.first_row_text)!!
        route.run.await("the started stop on the card") { address.isShown && "1 Oven St" in address.text.toString() }
        // The started card lies whole in the phone's window: each of its texts and buttons at its height, none cut off.
        val window = route.run.home.window.decorView
        route.run.await("the started card laid out") { address.height > 0 }
        for (view in route.run.views(card, android.widget.TextView::class.java) + route.run.views(card, android.widget.ImageButton::class.java)) {
            if (!view.isShown) continue
            val top = IntArray(2).also { view.getLocationOnScreen(it) }[1]
            assertTrue("${view.resources.getResourceEntryName(view.id)} at $top, ${view.height} px high", view.height > 0 && top >= 0 && top + view.height <= window.height)
        }
        // The map's start button stands above the card, where the screen places it.
        val start = window.findViewById<View>(R.id.start_button)!!
        val startBottom = IntArray(2).also { start.getLocationInWindow(it) }[1] + start.height
        val cardTop = IntArray(2).also { card.getLocationInWindow(it) }[1]
        assertTrue("start_button ends at $startBottom, the card starts at $cardTop", start.isShown && startBottom <= cardTop)
        zoomedOutAndBack(card)
    }

    /** The start's post refused (the server busy): the card shows the error; dismissed, the card's start button sends the event again. */
    @Test
    fun aFailedStartIsSentAgain() {
        route.start()
        val card = route.card()
        // The start loads the route once per caller; a load answered after the refused post binds the card again, which hides
        // the error: the tap waits until each load has asked for its routes and the last one is bound.
        route.run.await("the route's loads") { route.backend.requests().let { r -> r.count { it == "GET /consolidations/details" } >= r.count { it == "GET /driver_route" } } }
        val settled = System.currentTimeMillis() + 1_000
        route.run.await("the last load bound") { System.currentTimeMillis() > settled }
        route.backend.refuseGigEvents(1)
        card.findViewById<View>(R.id.action_button)!!.performClick()
        val transition = card.findViewById<View>(R.id.transition_view)!!
        route.run.await("the start's error") { transition.isShown && transition.findViewById<View>(R.id.tap_to_dismiss_textview)!!.isShown }
        val time = android.os.SystemClock.uptimeMillis()
        transition.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val start = card.findViewById<View>(R.id.action_button)!!
        route.run.await("the start button again") { start.isShown }
        start.performClick()
        route.run.await("the en-route event") { route.backend.gigEvents(route.gigId).size() > 0 }
        assertEquals(listOf("talrador_on_way_to_pickup"), route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString })
    }

    /** Without a route, over open routes' pins, then with a tapped pin's card: the map's shown controls stand apart, at each size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun controlsStandApartWithoutRoute() = noRoute()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun controlsStandApartWithoutRouteOnBiggerPhone() = noRoute()

    /** The same on an xhdpi screen, where the start button's row, and the toggle after it, end 1.5 dp sooner. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun controlsStandApartWithoutRouteOnXhdpiPhone() = noRoute()

    private fun noRoute() {
        activatedConfig(emptyMap())
        val mission = route.backend.publishRoute("Mission run", "Mission Bakery", 42.5, place(37.76, -122.42, "San Francisco"), place(37.80, -122.27, "Oakland"))
        val map = route.run.startWithMap()
        map.pan(LatLng(37.77, -122.41), 12f)
        route.run.await("the route's pin") { map.markers().any { it.title() == "$mission" } }
        controlsApart("without a route", null)
        map.tapMarker(map.markers().last { it.title() == "$mission" })
        route.run.await("the pin's card") { route.run.home.findViewById<View>(R.id.pager)!!.height in 1 until route.run.home.window.decorView.height }
        controlsApart("with a pin's card", null)
    }

    /**
     * The map's shown controls (outside the route card and the pin cards' pager) overlap no other one, nor the route [card]'s
     * stop address rows or buttons.
     */
    private fun controlsApart(where: String, card: View?) {
        val window = route.run.home.window.decorView
        route.run.await("the controls laid out") { true }
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val inside = { v: View, parent: View? -> generateSequence(v.parent) { it.parent }.any { it === parent } }
        val shown = { root: View? -> (route.run.views(root, android.widget.Button::class.java) + route.run.views(root, android.widget.ImageButton::class.java)).filter { it.isShown && it.width > 0 } }
        val controls = shown(window).filter { !inside(it, card) && !inside(it, window.findViewById(R.id.pager)) }
        val rows = listOf(R.id.first_row_text, R.id.second_row_text, R.id.extra_text).mapNotNull { card?.findViewById<View>(it) }.filter { it.isShown } + shown(card)
        for ((i, control) in controls.withIndex()) for (other in controls.drop(i + 1) + rows) {
            if (Rect.intersects(at(control), at(other))) fail("$where: ${control.resources.getResourceEntryName(control.id)} at ${at(control)}, ${other.resources.getResourceEntryName(other.id)} at ${at(other)}")
        }
    }

    private fun zoomedOutAndBack(card: View) {
        val window = route.run.home.window.decorView
        val cardTop = IntArray(2).also { card.getLocationInWindow(it) }[1]
        // Zoomed out below the minimum zoom (no search), the block button shows above the card.
        MapRendererStandIn.maps().last().pan(LatLng(39.80, -89.64), 5f)
        val block = window.findViewById<View>(R.id.confirm_button_5)!!
        route.run.await("the block button") { block.isShown && block.height > 0 }
        val blockBottom = IntArray(2).also { block.getLocationInWindow(it) }[1] + block.height
        assertTrue("confirm_button_5 ends at $blockBottom, the card starts at $cardTop", blockBottom <= cardTop)
        // Panned over 1 km from the driver (the search button shows), then zoomed back in to 12 and the zoom-in button tapped (the
        // refresh button shows too), the map's shown controls stand apart and clear of the card's stop address and buttons.
        controlsApart("started", card)
        for (zoom in listOf(5f, 12f)) {
            MapRendererStandIn.maps().last().pan(LatLng(39.30, -89.14), zoom)
            if (zoom == 12f) window.findViewById<View>(R.id.zoom_in_button)!!.performClick()
            route.run.await("the search button") { window.findViewById<View>(R.id.search_area_button)!!.isShown && block.isShown && (zoom == 5f || window.findViewById<View>(R.id.save_button)!!.isShown) }
            controlsApart("at zoom $zoom", card)
        }
    }
}
