package com.talrador.drive.android.app.service

import android.content.Intent
import android.location.Location
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.route.RouteRun
import com.talrador.drive.android.app.route.ShadowLocationServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * With an accepted route the map starts the active tracking service, which runs in the
 * foreground and posts each fix with the route's gigs; logging out stops it.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ActiveTrackingTest {

    private val route = RouteRun()
    private val run get() = route.run

    @After
    fun stop() = route.stop()

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun tracking(intent: Intent?) = intent?.component?.className == ActiveTrackingService::class.java.name

    @Test
    fun routeStartsTrackingAndLogoutStopsIt() {
        route.start(at = 39.80 to -89.64)
        route.card()
        var started: Intent? = null
        run.await("the tracking service started") {
            generateSequence { app.nextStartedService }.firstOrNull(::tracking)?.let { started = it }
            started != null
        }

        // the fixes are posted under the driver's profile id, which the login stores (this run starts
        // signed in): the one of the profile the menu loads
        run.openMenu()
        DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).apply {
            profileId = profile!!.id
            // the route's consolidation has an id of its own (as a route offer's has): the fix names the gigs
            driverRoute = driverRoute!!.copy(consolidationIds = mutableListOf(route.gigId + 1))
        }
        val service = Robolectric.buildService(ActiveTrackingService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        service.onLocationReceived(Location("fused").apply { latitude = 39.79; longitude = -89.645 })
        run.await("the posted fix") { run.backend.trackedLocations().isNotEmpty() }
        val posted = run.backend.trackedLocations().single()
        assertEquals(39.79, posted["latitude"].asDouble, 1e-9)
        assertEquals(listOf(route.gigId), posted["gig_ids"].asJsonArray.map { it.asInt })

        run.home.logout()
        run.await("the tracking service stopped") { generateSequence { app.nextStoppedService }.any(::tracking) }
    }
}
