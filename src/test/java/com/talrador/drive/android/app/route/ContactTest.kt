/*
 * Starts a route at the pickup, registers a pickup agent with the backend, and taps the stop
 * sheet's call button. It then checks three things: the contact screen names the agent, the
 * agent's phone number was requested, and the call row starts a dial intent. That intent is read
 * from Robolectric's record of started activities.
 */
package com.talrador.drive.android.app.route

import android.content.Intent
import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * At the pickup, the stop's call button asks the backend for the contact's masked number and
 * offers to call or text it; calling opens the dialer on that number.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ContactTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun callingThePickupContactDialsTheirMaskedNumber() {
        route.start(at = 39.80 to -89.64)
        route.backend.addParticipant(route.gigId, "pickup_agent", "Dana Baker", "+15550142")
        val sheet = route.openStop()
        sheet.findViewById<View>(R.id.call_button)!!.performClick()
        val contact = StopScreens.await(route, "ContactFragment")
        assertTrue(route.run.texts(contact.view).toString(), "Dana Baker" in route.run.texts(contact.view))
        // The path is built from the gig id and the `pickup_agent` role registered above. It must
        // match a recorded request exactly.
        assertTrue("GET /gigs/${route.gigId}/participants/pickup_agent/phone_number" in route.backend.requests())
        contact.view!!.findViewById<View>(R.id.call_horizontal_layout).performClick()
        var dial: Intent? = null
        // `nextStartedActivity` returns null until an activity has been started, and it removes
        // the intent it returns. So the loop polls until the call row's intent appears.
        route.run.await("the dialer") { dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; dial != null }
        assertEquals(Intent.ACTION_DIAL, dial!!.action)
        assertEquals("tel:+15550142", dial!!.dataString)
    }
}
