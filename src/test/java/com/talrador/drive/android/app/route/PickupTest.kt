package com.talrador.drive.android.app.route

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.ActiveActionView
import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.ShipmentItemView
import com.talrador.drive.android.app.views.SlideToActView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * C7, C11: arrived at the pickup, the driver checks the gig's item in the order check, and the
 * pickup button (locked until then) confirms the pickup at the backend; the card moves on to the
 * delivery.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class PickupTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun checkedItemsUnlockThePickupWhichConfirmsIt() {
        route.start(at = 39.80 to -89.64)
        val sheet = route.openStop()
        var slider: SlideToActView? = null
        route.run.await("the slider to arrive") { slider = sheet.findViewById(R.id.slide_to_act); slider != null }
        route.slide(slider!!)
        val pickup = sheet.binding.btnArrive
        route.run.await("the arrived pickup step") { pickup.isShown && pickupRows(sheet).isNotEmpty() }
        assertFalse("the item is not checked yet", pickup.isEnabled)

        // C7: the pickup row opens the order check; the item's check marks it confirmed.
        pickupRows(sheet).single().performClick()
        val check = StopScreens.await(route, "OrderVerifyDialog")
        var item: ShipmentItemView? = null
        route.run.await("the gig's item") { item = route.run.views(check.view, ShipmentItemView::class.java).firstOrNull { it.isShown }; item != null }
        item!!.binding.shareButton.performClick()
        route.run.views(check.view, Toolbar::class.java).single().let { route.run.views(it, ImageButton::class.java).single().performClick() }

        // Closed, the check redraws the stop: one pickup row, and the pickup button unlocked.
        route.run.await("the pickup unlocked") { pickup.isEnabled }
        assertEquals(1, pickupRows(sheet).size)
        pickup.performClick()
        route.run.await("the pickup confirmed") {
            route.backend.gigEvents(route.gigId).any { it.asJsonObject["event_type"].asString == "pickup_confirmed" }
        }
        val next = route.card().findViewById<android.widget.TextView>(R.id.first_row_text)!!
        route.run.await("the delivery stop on the card") { next.isShown && "9 Elm Ave" in next.text.toString() }
    }

    private fun pickupRows(sheet: ActiveRouteView) = route.run.views(sheet, ActiveActionView::class.java).filter {
        it.isShown && it.binding.labelValue1.text == sheet.context.getText(R.string.left_icon_label_pickup_text)
    }
}
