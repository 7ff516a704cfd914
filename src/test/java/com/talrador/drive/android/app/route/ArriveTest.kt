package com.talrador.drive.android.app.route

import com.talrador.drive.android.app.PhoneTestRunner
import android.content.DialogInterface
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.service.activatedConfig
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.SlideToActView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/**
 * The driver, at the pickup, opens the started stop: the card's geofence check reports the
 * driver near the pickup, and sliding to arrive on the stop sheet checks in, posts the arrival and
 * shows the pickup's action rows. Held back before arrival: the geofence alert and the wrong-stop dialog.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ArriveTest {

    private val route = RouteRun()

    @After
    fun stop() {
        activatedConfig(emptyMap())
        route.stop()
    }

    @Test
    fun slideToArriveAtThePickupPostsArrival() {
        // some 30 m from the pickup's point (1 Oven St, 39.80, -89.64): inside the pickup range remote config gives
        route.start(at = 39.8003 to -89.64)
        val sheet = route.openStop()
        assertTrue(route.run.texts(sheet).toString(), "1 Oven St" in route.run.texts(sheet))
        route.awaitApproachStored()
        route.slide(slider(sheet))
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
        val events = route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString }
        assertEquals(listOf("talrador_on_way_to_pickup", "driver_approaching_pickup", "talrador_at_pickup"), events)
        // Arrived, the sheet draws the arrived pickup step (a route event of the home view model): its pickup button.
        route.run.await("the pickup step") { sheet.findViewById<android.view.View>(R.id.btn_arrive)?.isShown == true }
        // The delivery's own views stand in the delivery section, which a pickup leaves hidden: its confirm button.
        assertFalse(sheet.binding.permissionsButton.isShown)
    }

    /** The sender's policy asks the driver, arriving at the pickup, to acknowledge a prompt: its acknowledge button arrives. */
    @Test
    fun thePickupsArrivalPromptIsAcknowledgedToArrive() {
        route.start(at = 39.8003 to -89.64) {
            route.backend.addDriverAction(route.gigId, com.google.gson.JsonParser.parseString("""{"trigger_type": "gig_event",
                "trigger_value": "talrador_at_pickup", "action_id": "desk", "title": "At the desk", "description": "Ask for Dana",
                "required": true, "action_type": "acknowledge_prompt", "action_attributes": [{"index": 1}]}""").asJsonObject)
        }
        val sheet = route.openStop()
        val slider = slider(sheet)
        route.awaitApproachStored()
        route.slide(slider)
        val acknowledge = StopScreens.await(route, "DriverActionsFragment").requireView().findViewById<android.view.View>(R.id.acknowledge_button)!!
        route.run.await("the prompt's acknowledge button") { acknowledge.isShown }
        acknowledge.performClick()
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
    }

    /** An acknowledge prompt without attributes (nothing to sort) opens as well, and its acknowledge arrives. */
    @Test
    fun anArrivalPromptWithoutAttributesIsAcknowledgedToArrive() {
        route.start(at = 39.8003 to -89.64) {
            route.backend.addDriverAction(route.gigId, com.google.gson.JsonParser.parseString("""{"trigger_type": "gig_event",
                "trigger_value": "talrador_at_pickup", "action_id": "desk", "title": "At the desk", "description": "Ask for Dana",
                "required": true, "action_type": "acknowledge_prompt", "action_attributes": []}""").asJsonObject)
        }
        val sheet = route.openStop()
        route.awaitApproachStored()
        route.slide(slider(sheet))
        val acknowledge = StopScreens.await(route, "DriverActionsFragment").requireView().findViewById<android.view.View>(R.id.acknowledge_button)!!
        route.run.await("the prompt's acknowledge button") { acknowledge.isShown }
        acknowledge.performClick()
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
    }

    /**
     * Away from the pickup (no check-in there), sliding asks for the pickup photo instead of arriving; its Cancel
     * gives the slider back, and at the pickup (the sheet kept open) sliding posts the arrival.
     */
    @Test
    fun slideAwayFromThePickupPostsNoArrival() {
        route.start(at = 40.70 to -74.00)
        val sheet = route.openStop()
        route.slide(slider(sheet))
        val refused = dialog(sheet.context.getString(R.string.photo_required_title))
        assertEquals(listOf("talrador_on_way_to_pickup"), route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString })
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        route.moveTo(39.80, -89.64)
        route.awaitApproachStored()
        route.slide(slider(sheet))
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
    }

    /**
     * With remote config's pickup geofence blocker on and the pickup's address held to its geofence, sliding away
     * from it shows the geofence alert first; its confirm goes on to the pickup photo, with no arrival posted.
     */
    @Test
    fun slideAwayFromAGeofencedPickupShowsTheGeofenceAlert() {
        val app = RuntimeEnvironment.getApplication()
        activatedConfig(mapOf("geofence_blocker_at_pickup" to "true"))
        route.start(at = 40.70 to -74.00) { route.backend.enforceGeofence(route.gigId, true) }
        route.run.await("remote config's pickup geofence blocker") { DriverPreferences(app, JsonConfig.json).pickupBlockGeofence }
        val sheet = route.openStop()
        route.slide(slider(sheet))
        val alert = dialog(app.getString(R.string.alert_dialog_address, app.getString(R.string.pickup)))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        dialog(app.getString(R.string.photo_required_title))
        assertEquals(listOf("talrador_on_way_to_pickup"), route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString })
    }

    /**
     * On the way to a delivery, the driver stands at another picked-up gig's delivery address: sliding to arrive
     * shows the wrong-stop dialog naming both addresses, and its view button switches the sheet to that stop.
     */
    @Test
    fun slideAtAnotherGigsDeliveryShowsTheWrongStopDialog() {
        var other = 0
        route.start(at = 39.70 to -89.70) {
            other = route.backend.acceptGig(route.profileId, "Paper Shop", route.address("4 Mill Rd", 39.81, -89.63), route.address("2 Oak Ct", 39.70, -89.70))
            route.backend.addGigEvents(other, *StopScreens.pickedUp)
        }
        val sheet = StopScreens.openDelivery(route, arrived = false)
        assertTrue(route.run.texts(sheet).toString(), "9 Elm Ave" in route.run.texts(sheet))
        // The pickup's own views stand in the pickup section, which a delivery leaves hidden: its pickup button.
        assertFalse(sheet.binding.btnArrive.isShown)
        route.slide(slider(sheet))
        val wrongStop = dialog(sheet.context.getString(R.string.view_closest_stop))
        val message = wrongStop.findViewById<android.widget.TextView>(R.id.text_view_message)!!.text.toString()
        assertTrue(message, "9 Elm Ave" in message && "2 Oak Ct" in message)
        wrongStop.findViewById<android.view.View>(R.id.text_view_view_on_stop)!!.performClick()
        route.run.await("the other gig's delivery on the stop sheet") {
            val shown = (route.run.home.supportFragmentManager.findFragmentByTag("ActiveRouteFragment") as? ActiveRouteFragment)?.activeRouteView
            shown != null && "2 Oak Ct" in route.run.texts(shown)
        }
        assertTrue(route.backend.gigEvents(route.gigId).none { it.asJsonObject["event_type"].asString == "talrador_at_delivery" })
    }

    /** The shown alert dialog that shows [text], once it shows. */
    private fun dialog(text: String): AlertDialog {
        var dialog: AlertDialog? = null
        route.run.await("the dialog \"$text\"") {
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && text in route.run.texts(it.window!!.decorView) }
            dialog != null
        }
        return dialog!!
    }

    private fun slider(sheet: android.view.View): SlideToActView {
        var slider: SlideToActView? = null
        route.run.await("the slider to arrive") { slider = sheet.findViewById(R.id.slide_to_act); slider != null }
        return slider!!
    }
}
