package com.talrador.drive.android.app.route

import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.ActiveActionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Arrived at a delivery that may be handed off without a signature, the driver opens the stop's
 * notes step, which asks where the item was handed off; the chosen spot is stored as the gig's
 * delivery notes (they go with the delivery's details).
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class HandoffLocationTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun theChosenHandoffSpotIsStoredAsTheDeliveryNotes() {
        route.start(at = 39.78 to -89.65)
        route.backend.addDeliveryOption(route.gigId, "bypass_signature_confirmation", "true")
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.appbar_title_notes_text)
        val handoff = StopScreens.await(route, "IndicateHandoffLocationBottomSheet")
        StopScreens.tap(route, handoff, "Handed to recipient")
        handoff.view!!.findViewById<View>(R.id.submit_take_photo_button).performClick()
        val notes = StopScreens.awaitDeliveryNotes(route, "the stored handoff spot")
        assertEquals("handed_to_recipient", notes.deliveryCode)
        assertEquals("Item handed to recipient", notes.deliveryCodeDisplay)
        // The notes step shows the chosen spot once it is stored, as it does when the stop is reopened.
        route.run.await("the notes step showing the handoff spot") {
            route.run.views(sheet, ActiveActionView::class.java).any { it.isShown && "Item handed to recipient" in route.run.texts(it) }
        }
    }

    /** Reopened with its stored handoff spot, the stop's sheet is drawn and then rests: it is not drawn over and over. */
    @Test
    fun aStopWithStoredNotesIsDrawnOnce() {
        route.start(at = 39.78 to -89.65)
        route.backend.addDeliveryOption(route.gigId, "bypass_signature_confirmation", "true")
        StopScreens.openStep(route, StopScreens.openDelivery(route), R.string.appbar_title_notes_text)
        val handoff = StopScreens.await(route, "IndicateHandoffLocationBottomSheet")
        StopScreens.tap(route, handoff, "Handed to recipient")
        handoff.view!!.findViewById<View>(R.id.submit_take_photo_button).performClick()
        StopScreens.awaitDeliveryNotes(route, "the stored handoff spot")
        val sheet = StopScreens.reopenStop(route)
        route.run.await("the notes step showing the handoff spot") {
            route.run.views(sheet, ActiveActionView::class.java).any { it.isShown && "Item handed to recipient" in route.run.texts(it) }
        }
        val draws = { ShadowLog.getLogsForTag("ActiveRouteView").count { it.msg.startsWith("DeliveryData(") } }
        val settled = System.currentTimeMillis() + 1_000
        route.run.await("the sheet drawn") { System.currentTimeMillis() > settled }
        val drawn = draws()
        val later = System.currentTimeMillis() + 2_000
        route.run.await("two seconds more") { System.currentTimeMillis() > later }
        assertEquals(drawn, draws())
    }
}
