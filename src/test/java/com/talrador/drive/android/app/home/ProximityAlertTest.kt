package com.talrador.drive.android.app.home

import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.notification.TalradorNotification
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The driver taps a proximity-alert notification (the push's own tap intent): the map screen opens on
 * the alert's area and shows the route's card from its details.
 */
@RunWith(PhoneTestRunner::class)
class ProximityAlertTest {

    private val run = HomeRun()

    @After
    fun stop() {
        run.stop()
        MapRendererStandIn.uninstall()
    }

    @Test
    fun tappedAlertOpensTheMapOnTheRoute() {
        MapRendererStandIn.install()
        val route = run.backend.publishRoute("SoMa run", "SoMa Books", 30.0, place(37.78, -122.40, "San Francisco"), place(37.87, -122.27, "Berkeley"))
        run.start()
        val alert = TalradorNotification.newInstanceFromPayload(mapOf(
            "event" to "proximity_alert", "title" to "A route near you", "body" to "SoMa run is open", "consolidation_id" to "$route",
            "pickup_location_latitude" to "37.78", "pickup_location_longitude" to "-122.40"))!!
        val tap = shadowOf(alert.getPendingIntent(RuntimeEnvironment.getApplication())).savedIntent
        val home = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get().also { run.home = it }

        run.await("the route's details") { "GET /consolidations/$route/detail" in run.backend.requests() }
        val fragment = home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        run.await("the route's card") { fragment.gigCardPagerAdapter.count == 1 }
        // the map shows the route's pickup, where the alert was
        assertEquals(LatLng(37.78, -122.40), MapRendererStandIn.maps().last().camera().target)
        // the start's route loads find no route and return the map to the gig search (a search after the last): the card stays
        run.await("a map search after the route loads") { run.backend.requests().let { it.lastIndexOf("POST /consolidations/search") > it.lastIndexOf("GET /driver_route") } }
        assertEquals(1, fragment.gigCardPagerAdapter.count)
    }
}
