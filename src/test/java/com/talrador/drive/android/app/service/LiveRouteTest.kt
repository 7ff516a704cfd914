package com.talrador.drive.android.app.service

import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.google.gson.JsonObject
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.graphql.GraphQlStandIn
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * With remote config's enable_graphql_sockets on (the config last fetched and activated), the home start opens the GraphQL socket and subscribes to the route's gigs; a route
 * update the server pushes makes the app load the driver's route again.
 */
@RunWith(PhoneTestRunner::class)
class LiveRouteTest {

    private val run = HomeRun()
    private val graphQl = GraphQlStandIn(run.backend).start()

    @After
    fun stop() {
        activatedConfig(emptyMap())
        graphQl.stop()
        run.stop()
    }

    @Test
    fun pushedRouteUpdateReloadsTheRoute() {
        val app = RuntimeEnvironment.getApplication()
        activatedConfig(mapOf("enable_graphql_sockets" to "true"))
        var profileId = 0
        var gigId = 0
        run.backendUrl = graphQl.baseUrl()
        run.start { profile ->
            profileId = profile
            gigId = run.backend.acceptGig(profile, "Corner Bakery", address("1 Oven St", 39.80, -89.64), address("9 Elm Ave", 39.78, -89.65))
        }
        run.await("the route subscription") { graphQl.followedGigIds() == listOf(listOf(gigId)) }

        val added = run.backend.acceptGig(profileId, "Paper Shop", address("4 Mill Rd", 39.81, -89.63), address("2 Oak Ct", 39.77, -89.66))
        assertEquals(1, graphQl.pushActiveRoute())
        val preferences = DriverPreferences(app, JsonConfig.json)
        run.await("the reloaded route") { preferences.driverRoute?.gigIds?.contains(added) == true }
        run.await("the subscription following both gigs") { graphQl.followedGigIds() == listOf(listOf(gigId, added)) }

        // The app opened again applies the config once more (sockets still on): the socket stays and a later update
        // still reloads the route.
        preferences.ewrMultiplier = "not applied"
        val intent = run.home.intent
        run.home.finish()
        run.home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        run.await("the config applied again") { preferences.ewrMultiplier == "1.5" }
        val third = run.backend.acceptGig(profileId, "Tea House", address("7 Leaf Ln", 39.82, -89.62), address("5 Pine Pl", 39.76, -89.67))
        graphQl.pushActiveRoute()
        run.await("the route reloaded after the reopening") { preferences.driverRoute?.gigIds?.contains(third) == true }
    }

    /** The config the phone last fetched and activated (Remote Config's own cache of it, as its fetch leaves it). */
    private fun address(street: String, latitude: Double, longitude: Double) = JsonObject().apply {
        addProperty("street", street)
        addProperty("city", "Springfield")
        addProperty("state", "IL")
        addProperty("zip", "62701")
        addProperty("latitude", latitude)
        addProperty("longitude", longitude)
    }
}

/** Remote config as last fetched and activated on the phone: the values the home start applies. */
internal fun activatedConfig(values: Map<String, String>) {
    val app = RuntimeEnvironment.getApplication()
    val file = "frc_${app.getString(R.string.google_app_id)}_firebase_activate.json"
    // The cache client is one per file for the whole JVM (later tests read it too), and it takes the values on its own
    // thread: wait until it holds them, so that no start reads the config set before.
    val put = ConfigCacheClient.getInstance(Executors.newSingleThreadExecutor(), ConfigStorageClient.getInstance(app, file))
        .put(ConfigContainer.newBuilder().replaceConfigsWith(values).build())
    val end = System.currentTimeMillis() + 30_000
    while (!put.isComplete && System.currentTimeMillis() < end) Thread.sleep(5)
    check(put.isSuccessful) { "remote config not activated: ${put.exception}" }
}
