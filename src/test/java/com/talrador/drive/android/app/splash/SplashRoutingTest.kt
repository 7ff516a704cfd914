package com.talrador.drive.android.app.splash

import android.os.Looper
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.login.LoginActivity
import com.talrador.drive.android.app.utils.JsonConfig
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.talrador.drive.android.app.PhoneTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app starts (TalradorApplication and its graph) and the splash screen routes on the stored
 * refresh token: to the login screen without one, to the home screen with one that is not expiring.
 */
@RunWith(PhoneTestRunner::class)
class SplashRoutingTest {

    private fun nextActivityClassName(): String? {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutSessionRoutesToLogin() {
        assertEquals(LoginActivity::class.java.name, nextActivityClassName())
    }

    @Test
    fun withStoredSessionRoutesToHome() {
        val store = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        store.refreshToken = "refresh-token-of-a-stored-session"
        store.refreshTokenExpiration =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").print(DateTime.now().plusDays(7))
        assertEquals(HomeActivity::class.java.name, nextActivityClassName())
    }
}
