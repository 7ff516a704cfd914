package com.talrador.drive.android.app.home

import android.Manifest
import android.os.Looper
import com.google.gson.JsonObject
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.login.NativeLibraryStandIn
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * C1: HomeActivity loads the driver's route (GET /driver_route, then the details of its gigs) and
 * the app keeps the route the backend holds for the active-route card: one gig, two stops.
 * The card itself is drawn only after the Play services location-settings check
 * (HomeFragment.ensureLocationSettings), which has no service to answer on this test phone.
 */
@RunWith(PhoneTestRunner::class)
class ActiveRouteLoadTest {

    private val backend = BackendStandIn()

    @After
    fun stopBackend() = backend.stop()

    private fun address(street: String, latitude: Double, longitude: Double) = JsonObject().apply {
        addProperty("street", street)
        addProperty("city", "Springfield")
        addProperty("state", "IL")
        addProperty("zip", "62701")
        addProperty("latitude", latitude)
        addProperty("longitude", longitude)
    }

    @Test
    fun acceptedRouteIsLoadedForTheActiveRouteCard() {
        backend.start().setSigningSecret(NativeLibraryStandIn.KEY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val session = backend.registerUser("Ada", "Driver", "ada@example.com", "secret-1", "5550100")
        val gigId = backend.acceptGig(session["user"].asJsonObject["profile_id"].asInt, "Corner Bakery",
            address("1 Oven St", 39.80, -89.64), address("9 Elm Ave", 39.78, -89.65))
        DriverPreferences(app, JsonConfig.json).apply {
            backendTestEnv = backend.baseUrl()
            accessToken = session["access_token"].asString
            accessTokenExpiration = session["access_token_valid_until"].asString
            refreshToken = session["refresh_token"].asString
            refreshTokenExpiration = session["refresh_token_valid_until"].asString
        }

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // The route first, then the details of its gigs, then their consolidations.
        val requests = backend.requests().filter { it.contains("route") || it.contains("details") }.distinct()
        assertEquals(listOf("GET /driver_route", "GET /gigs/details", "GET /consolidations/details"), requests)
        assertTrue(backend.unhandled().toString(), backend.unhandled().none { it.contains("route") || it.contains("details") })
        // The route the app keeps for the card: the pickup stop of the gig, then its delivery stop.
        val route = DriverPreferences(app, JsonConfig.json).driverRoute!!
        assertEquals(listOf(listOf(gigId) to emptyList<Int>(), emptyList<Int>() to listOf(gigId)),
            route.stops.map { it.pickups to it.deliveries })
        assertEquals(listOf(gigId), route.consolidationIds)
    }
}
