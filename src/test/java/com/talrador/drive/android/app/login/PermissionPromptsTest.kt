package com.talrador.drive.android.app.login

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.route.RouteRun
import com.talrador.drive.android.app.route.ShadowLocationServices
import com.talrador.drive.android.app.utils.JsonConfig
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The map screen's permission and device checks. The start asks for the phone's location; once
 * the driver has denied it, the locate button explains why and leads to the app's settings. An
 * active route needs location "all the time": without it the app asks for it. A phone whose last
 * GPS fix comes from a mock provider is signed out ("fake_location"), a rooted one too; a clock
 * more than a minute off the time page's shows the device-time prompt.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class PermissionPromptsTest {

    private lateinit var run: HomeRun
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        run.stop()
    }

    /** The permission prompt once shown; its texts. */
    private fun prompt(home: HomeRun): View {
        val prompt = home.awaitScreen("PermissionFragment").requireView()
        assertTrue(home.texts(prompt).toString(), app.getString(R.string.permission_missing_1, app.getString(R.string.location_permission)) in home.texts(prompt))
        return prompt
    }

    @Test
    fun deniedLocationExplainedAndOpensAppSettings() {
        run = HomeRun().start()
        assertTrue(shadowOf(run.home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The driver said no to the phone's prompt (it may be asked again, with an explanation).
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        run.home.findViewById<View>(R.id.stop_button)!!.performClick()

        val prompt = prompt(run)
        assertTrue(run.texts(prompt).contains(app.getString(R.string.permission_denied_message_1)))
        prompt.findViewById<View>(R.id.location_settings_button).performClick()
        val settings = shadowOf(run.home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun activeRouteWithoutBackgroundLocationAsksForItAllTheTime() {
        val route = RouteRun().start()
        run = route.run
        route.card()
        // The driver takes back "all the time" and opens the app again.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val intent = run.home.intent
        run.home.finish()
        run.home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        val prompt = prompt(run)
        assertTrue(run.texts(prompt).contains(app.getString(R.string.all_the_time_permission_message)))
        val shown = run.home.supportFragmentManager.findFragmentByTag("PermissionFragment")!!
        prompt.findViewById<View>(R.id.close_permissions).performClick()
        // Closed; the next route load asks again, as long as the permission is missing.
        run.await("the prompt closed") { !shown.isAdded }
    }

    @Test
    fun mockGpsFixSignsOut() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.80
            longitude = -89.64
            time = System.currentTimeMillis()
            isMock = true
        })
        run = HomeRun().start()

        run.await("the login screen") { shadowOf(run.home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertTrue(run.backend.requests().toString(), "DELETE /session" in run.backend.requests())
        assertTrue(run.backend.requests().toString(), DriverPreferences(app, JsonConfig.json).refreshToken.isNullOrEmpty())
    }

    @Test
    fun rootedPhoneSignsOut() {
        ShadowBuild.setTags("release-keys,test-keys")
        run = HomeRun().start()

        run.await("the login screen") { shadowOf(run.home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertTrue(run.backend.requests().toString(), "DELETE /session" in run.backend.requests())
    }

    @Test
    fun clockTwoMinutesBehindShowsTheTimePrompt() {
        DateTimeUtils.setCurrentMillisOffset(-120_000)
        run = HomeRun().start()

        val prompt = run.awaitScreen("PermissionFragment")
        assertEquals("PermissionFragment.Device.Time", prompt.requireArguments().getString("type"))
    }
}
