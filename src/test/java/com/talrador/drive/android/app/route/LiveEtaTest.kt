package com.talrador.drive.android.app.route

import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.joda.time.DateTime
import org.robolectric.annotation.Config

/**
 * The map screen asks for the navigation terms; once the driver accepts them, the started stop gets
 * its live ETA from the navigator (on the card) and the automatic en-route event for the stop's gigs; once the gig
 * is picked up, the delivery stop's en-route event carries the time it is sent.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class LiveEtaTest {

    private val route = RouteRun()

    @Before
    fun installMap() = MapRendererStandIn.install()

    @After
    fun stop() {
        route.stop()
        MapRendererStandIn.uninstall()
    }

    @Test
    fun acceptedTermsGiveTheStartedStopItsEta() {
        route.start(at = 39.90 to -89.60)
        StopScreens.startWithEta(route)
        // The navigator's first ETA for the started pickup does not send its gigs' en-route event again (RouteReloadTest).
        assertEquals(listOf("talrador_on_way_to_pickup"),
            route.backend.gigEvents(route.gigId).map { it.asJsonObject["event_type"].asString }.distinct())
        // The phone's position, as the tracking service keeps each fix; the gig is then picked up and the app opens again.
        (route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).locationStore.position = LatLng(39.90, -89.60)
        // Picked up, not yet on its way to the drop-off (a gig's en-route event goes once).
        route.backend.addGigEvents(route.gigId, *StopScreens.pickedUp.filter { it != "talrador_on_way_to_delivery" }.toTypedArray())
        StopScreens.reopenStop(route)
        var sent: JsonObject? = null
        route.run.await("the delivery's en-route event") {
            sent = route.backend.gigEvents(route.gigId).map { it.asJsonObject }.lastOrNull { it["event_type"].asString == "talrador_on_way_to_dropoff" }
            sent != null
        }
        assertEquals(System.currentTimeMillis().toDouble(), DateTime.parse(sent!!["created_at"].asString).millis.toDouble(), 60_000.0)
    }
}
