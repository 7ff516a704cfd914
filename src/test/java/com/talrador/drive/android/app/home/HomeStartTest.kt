package com.talrador.drive.android.app.home

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.google.firebase.FirebaseApp
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.login.NativeLibraryStandIn
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.splash.SplashActivity
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app starts as a phone starts it (manifest providers, then the application and its graph);
 * with a session the stand-in issued, the splash screen opens HomeActivity, which shows the map
 * screen (HomeFragment) and asks the backend for the driver's route with that session; an access
 * token expired by then is renewed first, and the map is set up as with a valid one (offline, it
 * is set up with the token as it is).
 */
@RunWith(PhoneTestRunner::class)
class HomeStartTest {

    private val backend = BackendStandIn()

    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    private var run: HomeRun? = null

    /** The home screen closes as the phone destroys a finished screen (its subscriptions to the app-wide RxBus end). */
    @After
    fun stopBackend() {
        home?.pause()?.destroy()
        backend.stop()
        run?.stop()
    }

    @Test
    fun storedSessionOpensHomeWithItsMap() {
        backend.start().setSigningSecret(NativeLibraryStandIn.KEY)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(1, FirebaseApp.getApps(app).size)
        val session = backend.registerUser("Ada", "Driver", "ada@example.com", "secret-1", "5550100")
        DriverPreferences(app, JsonConfig.json).apply {
            backendTestEnv = backend.baseUrl()
            accessToken = session["access_token"].asString
            accessTokenExpiration = session["access_token_valid_until"].asString
            refreshToken = session["refresh_token"].asString
            refreshTokenExpiration = session["refresh_token_valid_until"].asString
        }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).also { this.home = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment && it.isAdded })
        // the route's request goes out from a background thread: waited for, up to 30 s
        val end = System.currentTimeMillis() + 30_000
        while ("GET /driver_route" !in backend.requests() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(backend.requests().toString(), "GET /driver_route" in backend.requests())
        assertFalse(backend.requests().toString(), "DELETE /session" in backend.requests())
    }

    /** The map opened again after the stored access token expired; [offline]: the phone has no network then. */
    private fun reopenWithExpiredAccessToken(offline: Boolean = false): HomeRun {
        val run = HomeRun().start().also { run = it }
        DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).accessTokenExpiration = "2020-01-01T00:00:00.000+0000"
        @Suppress("DEPRECATION")
        if (offline) shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val intent = run.home.intent
        run.home.finish()
        run.home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        return run
    }

    @Test
    fun expiredAccessTokenIsRenewedAndTheMapSetUp() {
        val run = reopenWithExpiredAccessToken()
        run.await("the renewed token") { "POST /session/access_token" in run.backend.requests() }
        run.await("the locate button set up") { run.home.findViewById<View>(R.id.stop_button)!!.hasOnClickListeners() }
    }

    @Test
    fun expiredAccessTokenOfflineStillSetsUpTheMap() {
        val run = reopenWithExpiredAccessToken(offline = true)
        run.await("the locate button set up") { run.home.findViewById<View>(R.id.stop_button)!!.hasOnClickListeners() }
    }
}
