package com.talrador.drive.android.app.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.login.NativeLibraryStandIn
import com.talrador.drive.android.app.splash.SplashActivity
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * E1: from the map screen the menu button opens the menu, which asks the backend for the driver's
 * profile, payments and certifications and shows the driver's name and available balance.
 */
@RunWith(PhoneTestRunner::class)
class MenuTest {

    private val backend = BackendStandIn()

    @After
    fun stopBackend() = backend.stop()

    /** Signs in through the stand-in's session and opens HomeActivity the way the splash screen does. */
    private fun openHome(): HomeActivity {
        backend.start().setSigningSecret(NativeLibraryStandIn.KEY)
        val app = RuntimeEnvironment.getApplication()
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
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return home
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(50) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun menuButtonShowsProfileAndBalance() {
        val home = openHome()
        backend.addPayout("ada@example.com", 77, "base_payout", "initialized", 25.5)

        home.findViewById<View>(R.id.fab_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = home.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
        idleUntil { "GET /payouts" in backend.requests() && "2550" in texts(menu.view?.findViewById(R.id.gig_container)) }

        val requests = backend.requests()
        assertTrue(requests.toString(), "GET /my_profile" in requests)
        assertTrue(requests.toString(), "GET /my_profile/delivery_certifications_drivers" in requests)
        assertTrue(requests.toString(), "GET /payouts" in requests)
        val root = menu.requireView()
        assertTrue(texts(root.findViewById(R.id.profile_summary)).toString(), "Ada" in texts(root.findViewById(R.id.profile_summary)))
        assertTrue(texts(root.findViewById(R.id.gig_container)).toString(), "2550" in texts(root.findViewById(R.id.gig_container)))
    }
}
