package com.talrador.drive.android.app.route

import com.talrador.drive.android.app.PhoneTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * At a delivery the recipient must sign for, no one is there: the driver attempts the delivery,
 * which opens the support path for an unavailable recipient; the driver confirms the return, the
 * backend is asked for the gig's return and the route is reloaded.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class AttemptDeliveryTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun attemptingTheDeliveryReturnsThePackage() {
        route.start(at = 39.78 to -89.65)
        route.backend.requireSignature(route.gigId)
        route.backend.addParticipant(route.gigId, "delivery_agent", "Ann Lee", "+15550143")
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openDeliveryStep(route, sheet)
        StopScreens.tap(route, StopScreens.await(route, "GigConfirmBottomSheet"), "Attempt to deliver")
        val support = StopScreens.await(route, "SupportFragment")
        // The path's header names the gig and its recipient.
        route.run.await("the header") { route.run.texts(support.view).any { it.startsWith("Corner Bakery - ") } }
        assertTrue(route.run.texts(support.view).toString(), "Corner Bakery - Ann Lee" in route.run.texts(support.view))
        StopScreens.tap(route, support, "The recipient can't be reached")
        StopScreens.tap(route, support, "Return package")
        route.run.await("the return") { route.backend.returnOf(route.gigId) != null }
        assertEquals("recipient_unavailable", route.backend.returnOf(route.gigId)!!["return_code"].asString)
        route.run.await("the route reloaded") {
            route.backend.requests().let { it.lastIndexOf("GET /driver_route") > it.indexOf("POST /return_gigs") }
        }
        // the reloaded route's details come after it (the presenter's scope): not after the stand-in stopped
        route.run.await("the reloaded route's details") {
            route.backend.requests().let { it.lastIndexOf("GET /consolidations/details") > it.lastIndexOf("GET /driver_route") }
        }
        // the gig, at its delivery, was not set on its way to the pickup again
        assertEquals(1, route.backend.gigEvents(route.gigId).count { it.asJsonObject["event_type"].asString == "talrador_on_way_to_pickup" })
    }
}
