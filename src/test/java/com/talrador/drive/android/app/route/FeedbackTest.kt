package com.talrador.drive.android.app.route

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Arrived at the delivery, the driver opens the stop's feedback, gives a thumbs down with one
 * of the backend's options and submits: the feedback reaches the backend for the gig.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class FeedbackTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun thumbsDownWithAnOptionSendsTheGigsFeedback() {
        route.start(at = 39.78 to -89.65)
        // The driver's profile (the feedback's rater) is stored once the menu has opened.
        route.run.openMenu().dismiss()
        val hidden = route.backend.addFeedbackOption("driver_gig_delivery", "Address was hard to find", false)
        route.backend.addFeedbackOption("driver_gig_delivery", "Recipient was friendly", true)
        route.backend.addFeedbackOption("driver_consolidation_pickup", "Items were not ready", false)
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.feedback_link_title_text)
        val screen = StopScreens.await(route, "FeedbackFragment")
        val confirm = screen.view!!.findViewById<View>(R.id.confirm_button)
        // Before a thumb is chosen there is nothing to confirm: the button can't be tapped and the options are not shown.
        assertFalse(confirm.isShown && confirm.isEnabled)
        assertFalse(screen.view!!.findViewById<View>(R.id.results_layout).isShown)
        screen.view!!.findViewById<View>(R.id.close_button).performClick()
        // The chosen thumb stands out: its background's fill is plainly darker than the unchosen thumb's.
        val fill = { id: Int -> (screen.view!!.findViewById<View>(id).background as GradientDrawable).color!!.defaultColor }
        assertTrue(Color.luminance(fill(R.id.back_button)) - Color.luminance(fill(R.id.close_button)) > 0.2f)
        StopScreens.tap(route, screen, "Address was hard to find")
        assertTrue(confirm.isShown && confirm.isEnabled)
        confirm.performClick()
        route.run.await("the feedback sent") { route.backend.feedbacks().isNotEmpty() }
        val sent = route.backend.feedbacks().single()
        assertEquals(route.gigId, sent["subject_id"].asInt)
        assertEquals("Gig", sent["subject_type"].asString)
        assertEquals("driver_gig_delivery", sent["feedback_type"].asString)
        assertEquals(false, sent["positive"].asBoolean)
        assertEquals(listOf(hidden), sent["option_ids"].asJsonArray.map { it.asInt })
        assertTrue(sent.toString(), sent["rater_id"].asInt == sent["profile_id_of_token"].asInt)
        // The screen stores the step done once the answer is in, then closes; the stop opened again shows the step done.
        route.run.await("the feedback screen closed") { !screen.isAdded }
        StopScreens.awaitDone(route, StopScreens.reopenStop(route), R.string.feedback_link_title_text)
    }
}
