package com.talrador.drive.android.app.login

import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.utils.JsonConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the menu: with a session the backend stand-in issued, the menu's sign-out item deletes the
 * session on the server, clears the stored session and returns to the login screen; a session the
 * server has ended (401 on a tracked call, its refresh refused) logs out the same way, and so does a sign-out
 * whose session delete cannot reach the server.
 */
@RunWith(PhoneTestRunner::class)
class LogoutTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun menuSignOutDeletesSessionAndReturnsToLogin() {
        run.start()
        run.openMenu().requireView().findViewById<View>(R.id.manual_item).performClick()

        run.await("the login screen") { shadowOf(run.home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertTrue(run.backend.requests().toString(), "DELETE /session" in run.backend.requests())
        assertTrue(DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).refreshToken.isNullOrEmpty())
        assertTrue(run.home.isFinishing)
    }

    @Test
    fun menuSignOutWithServerUnreachableStillReturnsToLogin() {
        run.start()
        val menu = run.openMenu()
        run.backend.stop()
        menu.requireView().findViewById<View>(R.id.manual_item).performClick()

        run.await("the login screen") { shadowOf(run.home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertTrue(DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).refreshToken.isNullOrEmpty())
        assertTrue(run.home.isFinishing)
    }

    @Test
    fun sessionEndedByServerLogsOutOnNextProfileCall() {
        run.start()
        run.backend.endSessions("ada@example.com")
        run.home.findViewById<View>(R.id.fab_button)!!.performClick()

        run.await("the login screen") { shadowOf(run.home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertTrue(run.backend.requests().toString(), "GET /my_profile" in run.backend.requests())
        assertTrue(DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).refreshToken.isNullOrEmpty())
        assertTrue(run.home.isFinishing)
    }
}
