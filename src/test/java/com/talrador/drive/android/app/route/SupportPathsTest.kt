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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * At the pickup, the stop's support button opens the guided support paths; choosing that the
 * order can't be picked up and cancelling cancels the gig at the backend, and the route is reloaded
 * without it.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class SupportPathsTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun cancellingThroughTheSupportPathCancelsTheGig() {
        route.start(at = 39.80 to -89.64)
        val sheet = route.openStop()
        sheet.findViewById<View>(R.id.support_button)!!.performClick()
        val support = StopScreens.await(route, "SupportFragment")
        StopScreens.tap(route, support, "I can't pick up this order")
        StopScreens.tap(route, support, "Cancel gig")
        route.run.await("the cancellation") { route.backend.cancellationOf(route.gigId) != null }
        assertEquals("driver_cannot_pickup", route.backend.cancellationOf(route.gigId)!!["cancellation_code"].asString)
        // The app reloads the driver's route after the cancellation.
        route.run.await("the route reloaded") {
            route.backend.requests().let { it.lastIndexOf("GET /driver_route") > it.indexOf("PUT /gig_state/${route.gigId}/cancel") }
        }
        // the cancelled gig was not set on its way to the pickup again
        assertTrue(route.backend.requests().let { it.subList(it.indexOf("PUT /gig_state/${route.gigId}/cancel"), it.size) }.none { it == "POST /gigs/events" })
    }

    @Test
    fun textingSupportSendsTheGigsChatLink() {
        route.start(at = 39.80 to -89.64)
        val sheet = route.openStop()
        sheet.findViewById<View>(R.id.support_button)!!.performClick()
        val support = StopScreens.await(route, "SupportFragment")
        StopScreens.tap(route, support, "Something else")
        StopScreens.tap(route, support, "Text support")
        var sms: Intent? = null
        route.run.await("the text to support") { sms = shadowOf(route.run.home).nextStartedActivity; sms != null }
        assertEquals(Intent.ACTION_SENDTO, sms!!.action)
        assertEquals("https://courier.example/support/chat?gig=G${route.gigId}", sms!!.getStringExtra("sms_body"))
    }
}
