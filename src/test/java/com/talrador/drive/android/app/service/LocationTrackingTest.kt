/*
 * Drives the location service two ways against the backend that HomeRun holds. The first test
 * starts the home screen and takes the service-start intent it issued. It builds LocationService
 * from that intent and pushes a fix through ShadowLocationServices, expecting one tracked location
 * under the stored profile id. The second test never starts the screen: it sends location results
 * straight to PassiveTrackingBroadcastReceiver. It expects a fix to be posted only once a stop ETA
 * is stored, and a mock fix to be published on RxBus but not posted.
 */
package com.talrador.drive.android.app.service

import android.content.Intent
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.route.ShadowLocationServices
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.JsonConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The home start with no route under way starts the location service's route learning, whose
 * fixes are posted under the driver's profile; the location receiver as fused location delivers
 * fixes to it (a broadcast with the result).
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class LocationTrackingTest {

    private val run = HomeRun()
    private val backend get() = run.backend

    /**
     * Set only by the first test, so the teardown destroys a service only there.
     */
    private var service: ServiceController<LocationService>? = null

    @After
    fun stop() {
        service?.destroy()
        run.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Wraps one fused fix in a LocationResult under the fused provider's extra key and broadcasts
     * it explicitly to the receiver. It then idles the main looper so the receiver runs before
     * this returns.
     */
    private fun deliver(latitude: Double, longitude: Double, mock: Boolean = false) {
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; isMock = mock }
        app.sendBroadcast(Intent(app, PassiveTrackingBroadcastReceiver::class.java)
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeStartLearnsRoutesAndPostsFixes() {
        phoneOnline()
        var profileId = 0
        run.start(before = { profileId = it })
        var started: Intent? = null
        run.await("the location service started") {
            // Each poll drains the started-service queue until it is empty or a LocationService
            // intent turns up. The elvis keeps an intent already found, since reading the queue
            // consumes it.
            started = started ?: generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == LocationService::class.java.name }
            started != null
        }
        assertEquals(LocationService.ACTION_START_ROUTE_LEARNING_TRACKING, started!!.action)

        // the fixes are posted under the signed-in driver's profile id, which the login stores
        DriverPreferences(app, JsonConfig.json).profileId = profileId
        // Built from the captured intent so onStartCommand gets the route-learning action, with
        // flags 0 and start id 1.
        service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        run.await("the passive location request") { ShadowLocationServices.locationRequests().isNotEmpty() }
        // single() also fails if more than one request was made.
        assertEquals(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, ShadowLocationServices.locationRequests().single().priority)
        ShadowLocationServices.moveTo(Location("fused").apply { latitude = 39.79; longitude = -89.645 })
        run.await("the posted fix") { backend.trackedLocations().isNotEmpty() }
        val posted = backend.trackedLocations().single()
        assertEquals(profileId, posted["profile_id"].asInt)
        assertEquals(39.79, posted["latitude"].asDouble, 1e-9)
    }

    @Test
    fun fixDuringGigIsPostedAndMockFixReported() {
        phoneOnline()
        val preferences = DriverPreferences(app, JsonConfig.json)
        // This test never calls run.start, so the backend URL is stored here before any fix is
        // sent.
        preferences.backendTestEnv = backend.baseUrl()
        // no gig under way: nothing is posted
        deliver(40.70, -74.01)
        // the stop being driven to (its ETA is tracked while navigating)
        preferences.storeStopEta(4711, """{"gig_id":"4711","eta":"2026-12-17T10:00:00Z","eta_type":"delivery","delay_severity":"none"}""")
        deliver(40.75, -73.99)
        run.await("the posted fix") { backend.trackedLocations().isNotEmpty() }
        // single() also shows that the fix sent before the ETA was stored posted nothing.
        val posted = backend.trackedLocations().single()
        assertEquals(4711, posted["gig_id"].asInt)
        assertEquals(40.75, posted["lat"].asDouble, 1e-9)

        val fakes = RxBus.listen(RxEvent.FakeLocationDetected::class.java).test()
        deliver(40.76, -73.98, mock = true)
        assertEquals(1, fakes.values().size)
        // Gives a late post time to arrive, so a count still at 1 shows the mock fix was reported
        // but not posted.
        Thread.sleep(300)
        assertEquals(1, backend.trackedLocations().size)
    }
}
