package com.talrador.drive.android.app.route

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.ActiveActionView
import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.ShipmentItemView
import com.talrador.drive.android.app.views.SlideToActView
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.utils.JsonConfig
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Arrived at the pickup, the driver checks the gig's item in the order check, and the
 * pickup button (locked until then) confirms the pickup at the backend; the card moves on to the
 * delivery; gigs picked up at one address are one stop. The order check's item row shows the
 * gig's details.
 */
@RunWith(PhoneTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowLocationServices::class])
class PickupTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun checkedItemsUnlockThePickupWhichConfirmsIt() {
        // The phone starts some 2.5 km from the pickup and drives there after the route starts.
        val (sheet, check) = arriveAndOpenTheOrderCheck(away = 39.8225 to -89.64)
        val pickup = sheet.binding.btnArrive
        item(check).binding.shareButton.performClick()
        route.run.views(check.view, Toolbar::class.java).single().let { route.run.views(it, ImageButton::class.java).single().performClick() }

        // Closed, the check redraws the stop: one pickup row, and the pickup button unlocked (both awaited: under load
        // a whole-suite run saw the button unlocked while the redraw showed no pickup row yet).
        route.run.await("the pickup unlocked") { pickup.isEnabled && pickupRows(sheet).isNotEmpty() }
        assertEquals(1, pickupRows(sheet).size)
        pickup.performClick()
        route.run.await("the pickup confirmed") {
            route.backend.gigEvents(route.gigId).any { it.asJsonObject["event_type"].asString == "pickup_confirmed" }
        }
        // The sheet kept open and its "picked up" transition not tapped: within 6 s the sheet shows the delivery stop.
        route.run.await("the picked-up transition") { sheet.binding.stopTransitionView.isShown }
        val until = System.currentTimeMillis() + 6_000
        route.run.await("the sheet after the pickup") { showsDelivery(sheet) || System.currentTimeMillis() > until }
        assertTrue(shownTexts(sheet).toString(), showsDelivery(sheet))
        val next = route.card().findViewById<android.widget.TextView>(R.id.first_row_text)!!
        route.run.await("the delivery stop on the card") { next.isShown && "9 Elm Ave" in next.text.toString() }

        // The phone drives on to the drop-off, the app kept open: the stop's approach is posted and the slide arrives.
        route.moveTo(39.78, -89.65)
        next.performClick()
        route.run.await("the drop-off's approach stored") {
            DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).getGigDetail(route.gigId)?.hasEvent(EventType.NEAR_DELIVERY) == true
        }
        route.slide(slider(sheet))
        route.run.await("the arrival at the drop-off") { "talrador_at_delivery" in route.backend.gigEvents(route.gigId).toString() }
        val events = route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString }
        assertEquals(events.toString(), listOf(1, 1), listOf("talrador_at_delivery", "driver_approaching_delivery").map { name -> events.count { it == name } })
    }

    /** Two gigs picked up at one address are one pickup stop of the route. */
    @Test
    fun gigsSharingAPickupAddressAreOneStop() {
        var second = 0
        arriveAndOpenTheOrderCheck {
            second = route.backend.acceptGig(route.profileId, "Corner Bakery", route.address("1 Oven St", 39.80, -89.64), route.address("4 Oak St", 39.79, -89.66))
        }
        val stops = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).getDriverRoute()!!.stops
        assertEquals(listOf(route.gigId, second), stops.first().pickups)
        assertEquals(3, stops.size)
    }

    /** Two gigs at one pickup, both items checked: the unlocked pickup button confirms both gigs' pickups. */
    @Test
    fun bothGigsAtOnePickupAreConfirmed() {
        var second = 0
        val (sheet, check) = arriveAndOpenTheOrderCheck {
            second = route.backend.acceptGig(route.profileId, "Corner Bakery", route.address("1 Oven St", 39.80, -89.64), route.address("4 Oak St", 39.79, -89.66))
        }
        item(check) // the items bound
        route.run.views(check.view, ShipmentItemView::class.java).filter { it.isShown }.forEach { it.binding.shareButton.performClick() }
        route.run.views(check.view, Toolbar::class.java).single().let { route.run.views(it, ImageButton::class.java).single().performClick() }
        route.run.await("the pickup unlocked") { sheet.binding.btnArrive.isEnabled }
        sheet.binding.btnArrive.performClick()
        route.run.await("both pickups confirmed") {
            listOf(route.gigId, second).all { id -> route.backend.gigEvents(id).any { it.asJsonObject["event_type"].asString == "pickup_confirmed" } }
        }
    }

    /**
     * Two pickups, the sheet kept open: when the first one's "picked up" transition times out, the sheet shows the second
     * pickup as a freshly opened sheet does: its address in the window and its pickup row.
     */
    @Test
    fun theKeptSheetShowsTheNextPickupsRow() {
        val (sheet, check) = arriveAndOpenTheOrderCheck {
            route.backend.acceptGig(route.profileId, "Lamp Shop", route.address("5 Mill Rd", 39.81, -89.63), route.address("4 Oak St", 39.79, -89.66))
        }
        item(check).binding.shareButton.performClick()
        route.run.views(check.view, Toolbar::class.java).single().let { route.run.views(it, ImageButton::class.java).single().performClick() }
        route.run.await("the pickup unlocked") { sheet.binding.btnArrive.isEnabled }
        // The driver has scrolled the sheet to its end.
        sheet.binding.activeScrollView.let { it.scrollTo(0, it.getChildAt(0).height) }
        sheet.binding.btnArrive.performClick()
        route.run.await("the picked-up transition") { sheet.binding.stopTransitionView.isShown }
        val address = sheet.binding.addressLine1Text
        val until = System.currentTimeMillis() + 8_000
        fun shown() = address.isShown && "5 Mill Rd" in address.text && IntArray(2).also(address::getLocationInWindow)[1] >= 0 && pickupRows(sheet).isNotEmpty()
        route.run.await("the second pickup") { shown() || System.currentTimeMillis() > until }
        assertTrue("${address.text} at ${IntArray(2).also(address::getLocationInWindow)[1]}: ${shownTexts(sheet)}", shown())
    }

    /** In the order check, the gig's item row opens the gig's details: its sender and its support id. */
    @Test
    fun theCheckedItemOpensTheGigsDetails() {
        val (_, check) = arriveAndOpenTheOrderCheck()
        item(check).performClick()
        val details = StopScreens.await(route, "GigDetailDialog")
        val texts = route.run.texts(details.view)
        assertTrue(texts.toString(), "Corner Bakery" in texts && details.getString(R.string.gig_id, "G${route.gigId}") in texts)
    }

    /** At the pickup, arrived by sliding; the pickup button stays locked until the items are checked. Gives the sheet and the order check its pickup row opens. */
    private fun arriveAndOpenTheOrderCheck(away: Pair<Double, Double>? = null, before: () -> Unit = {}): Pair<ActiveRouteView, Fragment> {
        route.start(at = away ?: (39.80 to -89.64), before = before)
        val sheet = route.openStop { away?.let { route.moveTo(39.80, -89.64) } }
        route.awaitApproachStored()
        route.slide(slider(sheet))
        val pickup = sheet.binding.btnArrive
        route.run.await("the arrived pickup step") { pickup.isShown && pickupRows(sheet).isNotEmpty() }
        assertFalse("the item is not checked yet", pickup.isEnabled)
        // The pickup row's icon (the step's tap target) lies in the window at arrival, the sheet not scrolled.
        val icon = pickupRows(sheet).first().binding.actionStatusIcon
        route.run.await("the pickup row laid out") { icon.height > 0 }
        val bottom = IntArray(2).also(icon::getLocationInWindow)[1] + icon.height
        assertTrue("the pickup row's icon ends at y $bottom", bottom <= icon.rootView.height)
        if (away != null) {
            // The arrival's own redraws done (the rows the same views for 2 s), then GPS drift of a few metres at the pickup,
            // the sheet open: its step rows stay in place (the same views).
            var rows = route.run.views(sheet, ActiveActionView::class.java)
            var since = System.currentTimeMillis()
            route.run.await("the arrived stop drawn") {
                route.run.views(sheet, ActiveActionView::class.java).let { if (it != rows) { rows = it; since = System.currentTimeMillis() } }
                pickupRows(sheet).isNotEmpty() && System.currentTimeMillis() - since > 2_000
            }
            route.moveTo(39.80003, -89.64)
            route.moveTo(39.80, -89.64004)
            val end = System.currentTimeMillis() + 3_000
            route.run.await("the fixes handled") { assertEquals(rows, route.run.views(sheet, ActiveActionView::class.java)); System.currentTimeMillis() > end }
        }
        pickupRows(sheet).first().performClick()
        return sheet to StopScreens.await(route, "OrderVerifyDialog")
    }

    private fun item(check: Fragment): ShipmentItemView {
        var item: ShipmentItemView? = null
        // Bound (its row answers taps) once the adapter has read the gig's scans and photos.
        route.run.await("the gig's item") { item = route.run.views(check.view, ShipmentItemView::class.java).firstOrNull { it.isShown && it.hasOnClickListeners() }; item != null }
        return item!!
    }

    private fun slider(sheet: ActiveRouteView): SlideToActView {
        var slider: SlideToActView? = null
        route.run.await("the slider to arrive") { slider = sheet.findViewById(R.id.slide_to_act); slider != null }
        return slider!!
    }

    private fun showsDelivery(sheet: ActiveRouteView) = shownTexts(sheet).any { "9 Elm Ave" in it }

    private fun shownTexts(sheet: ActiveRouteView) = route.run.views(sheet, android.widget.TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    private fun pickupRows(sheet: ActiveRouteView) = route.run.views(sheet, ActiveActionView::class.java).filter {
        it.isShown && it.binding.labelValue1.text == sheet.context.getText(R.string.left_icon_label_pickup_text)
    }
}
