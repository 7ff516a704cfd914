package com.talrador.drive.android.app.route

import android.graphics.Rect
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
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
 * C2: the card's start button posts the en-route event for the route's gigs, which the backend keeps, and the card shows the
 * started stop; zoomed out below the map's minimum zoom, the block button stands above the card, clear of the map's other controls.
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
    fun startButtonSendsEnRouteToPickup() {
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
        // Zoomed out below the minimum zoom (no search), the block button shows above the card.
        MapRendererStandIn.maps()[0].pan(LatLng(39.80, -89.64), 5f)
        val block = window.findViewById<View>(R.id.confirm_button_5)!!
        route.run.await("the block button") { block.isShown && block.height > 0 }
        val blockBottom = IntArray(2).also { block.getLocationInWindow(it) }[1] + block.height
        assertTrue("confirm_button_5 ends at $blockBottom, the card starts at $cardTop", blockBottom <= cardTop)
        // Panned over 1 km from the driver (the search button shows), then zoomed back in to 12 and the zoom-in button tapped (the
        // refresh button shows too), it stands clear of the map's other shown controls.
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        for (zoom in listOf(5f, 12f)) {
            MapRendererStandIn.maps()[0].pan(LatLng(39.30, -89.14), zoom)
            if (zoom == 12f) window.findViewById<View>(R.id.zoom_in_button)!!.performClick()
            route.run.await("the search button") { window.findViewById<View>(R.id.search_area_button)!!.isShown && block.isShown && (zoom == 5f || window.findViewById<View>(R.id.save_button)!!.isShown) }
            for (control in route.run.views(window, android.widget.Button::class.java) + route.run.views(window, android.widget.ImageButton::class.java)) {
                if (control === block || !control.isShown) continue
                if (Rect.intersects(at(block), at(control))) fail("at zoom $zoom confirm_button_5 at ${at(block)}, ${control.resources.getResourceEntryName(control.id)} at ${at(control)}")
            }
        }
    }
}
