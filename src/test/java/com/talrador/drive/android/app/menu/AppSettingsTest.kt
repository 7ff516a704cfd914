package com.talrador.drive.android.app.menu

import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SwitchCompat
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.AppSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The menu's settings item opens the app settings, whose proximity switch shows the driver's
 * opt-outs from the backend; turning it off sends a push opt-out for proximity alerts; choosing a colour theme
 * applies it, keeps it and sends it to the driver's account.
 */
@RunWith(PhoneTestRunner::class)
class AppSettingsTest {

    private val run = HomeRun()
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @After
    fun stop() {
        run.stop()
        // A theme chosen also recreated the run's splash screen (finished, never destroyed) in its mode: the mode set back
        // recreates it as it was now, else a later test's night-mode change recreates it inside that test.
        AppCompatDelegate.setDefaultNightMode(nightMode)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the app settings from the menu and gives the proximity switch once it shows the backend's opt-outs. */
    private fun openProximitySwitch(): SwitchCompat {
        val menu = run.openMenu()
        menu.requireView().findViewById<Toolbar>(R.id.top_app_bar)!!.menu.performIdentifierAction(R.id.menu_settings, 0)
        run.await("the opt-outs call") {
            run.backend.requests().count { it == "GET /notification_opt_outs" } >= 1 &&
                run.home.supportFragmentManager.findFragmentByTag("AppSettingsFragment")?.view != null
        }
        val settings = run.home.supportFragmentManager.findFragmentByTag("AppSettingsFragment") as AppSettingsFragment
        val proximity = settings.requireView().findViewById<SwitchCompat>(R.id.proximity_opt_out)!!
        run.await("the switch synced") { proximity.isChecked }
        return proximity
    }

    @Test
    fun proximitySwitchOffSendsOptOut() {
        run.start()
        val proximity = openProximitySwitch()
        proximity.isChecked = false
        run.await("the opt-out") { run.backend.notificationOptOuts("ada@example.com").isNotEmpty() }

        val optOut = run.backend.notificationOptOuts("ada@example.com").single()
        assertEquals("push_notification", optOut["type"].asString)
        assertEquals("proximity_alerts", optOut["category"].asString)
        assertFalse(proximity.isChecked)
    }

    @Test
    fun optOutRefusedPutsSwitchBack() {
        run.start()
        val proximity = openProximitySwitch()
        // The driver opts out on another phone while this screen is open; the backend refuses the second one.
        run.backend.optOut("ada@example.com", "push_notification", "proximity_alerts")

        proximity.isChecked = false
        run.await("the refused opt-out") { run.backend.requests().contains("POST /notification_opt_outs") && proximity.isChecked }

        assertEquals(1, run.backend.notificationOptOuts("ada@example.com").size)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun driverContentOffHidesProximitySwitch() {
        run.start { run.backend.changeSetting("ada@example.com", "disable_driver_content", true) }
        val menu = run.openMenu()
        run.await("the profile") { menu.profileStore.profile != null }
        assertFalse(openProximitySwitch().isShown)
    }

    @Test
    fun nightModeIsAppliedKeptAndSent() {
        var profileId = 0
        run.start { profileId = it }
        openProximitySwitch()
        val settings = run.home.supportFragmentManager.findFragmentByTag("AppSettingsFragment")!!
        settings.requireView().findViewById<RadioButton>(R.id.night_radiobutton)!!.performClick()
        // The choice recreates the home screen (a posted task, which may run after the call went out): its new
        // instance is closed with the run.
        val controller = ReflectionHelpers.getField<ActivityController<HomeActivity>>(shadowOf(run.home), "controller")
        run.await("the theme sent, the home screen recreated") {
            run.backend.requests().contains("PUT /profiles/$profileId/settings") && controller.get() !== run.home
        }
        run.home = controller.get()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppSettingsFragment.DarkModeConfig.YES, DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).darkMode)
        assertEquals("night", run.backend.accountSettings(profileId)["mobile_dark_mode_setting"].asString)
    }
}
