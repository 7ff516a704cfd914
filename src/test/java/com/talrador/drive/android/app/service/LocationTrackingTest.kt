package com.talrador.drive.android.app.service

import android.content.Intent
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationResult
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.JsonConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * F5: the location receiver as fused location delivers fixes to it (a broadcast with the result).
 */
@RunWith(PhoneTestRunner::class)
class LocationTrackingTest {

    private val run = HomeRun()
    private val backend get() = run.backend

    @After
    fun stop() = run.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun deliver(latitude: Double, longitude: Double, mock: Boolean = false) {
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; isMock = mock }
        app.sendBroadcast(Intent(app, PassiveTrackingBroadcastReceiver::class.java)
            .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fixDuringGigIsPostedAndMockFixReported() {
        phoneOnline()
        val preferences = DriverPreferences(app, JsonConfig.json)
        preferences.backendTestEnv = backend.baseUrl()
        // no gig under way: nothing is posted
        deliver(40.70, -74.01)
        // the stop being driven to (its ETA is tracked while navigating)
        preferences.storeStopEta(4711, """{"gig_id":"4711","eta":"2026-12-17T10:00:00Z","eta_type":"delivery","delay_severity":"none"}""")
        deliver(40.75, -73.99)
        run.await("the posted fix") { backend.trackedLocations().isNotEmpty() }
        val posted = backend.trackedLocations().single()
        assertEquals(4711, posted["gig_id"].asInt)
        assertEquals(40.75, posted["lat"].asDouble, 1e-9)

        val fakes = RxBus.listen(RxEvent.FakeLocationDetected::class.java).test()
        deliver(40.76, -73.98, mock = true)
        assertEquals(1, fakes.values().size)
        Thread.sleep(300)
        assertEquals(1, backend.trackedLocations().size)
    }
}
