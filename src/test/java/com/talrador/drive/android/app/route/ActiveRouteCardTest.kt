package com.talrador.drive.android.app.route

import com.talrador.drive.android.app.PhoneTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The accepted route is loaded (route, then its gigs and consolidations) and the card shows its first stop. */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ActiveRouteCardTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun acceptedRouteShowsOnTheCard() {
        route.start()
        val card = route.card()
        val texts = route.run.texts(card)
        val requests = route.backend.requests().filter { it.contains("route") || it.contains("details") }.distinct()
        assertEquals(listOf("GET /driver_route", "GET /gigs/details", "GET /consolidations/details"), requests)
        assertTrue(texts.toString(), texts.any { "Corner Bakery" in it })
    }
}
