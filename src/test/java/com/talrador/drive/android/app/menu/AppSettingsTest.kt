package com.talrador.drive.android.app.menu

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SwitchCompat
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.AppSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/**
 * E5: the menu's settings item opens the app settings, whose proximity switch shows the driver's
 * opt-outs from the backend; turning it off sends a push opt-out for proximity alerts.
 */
@RunWith(PhoneTestRunner::class)
class AppSettingsTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun proximitySwitchOffSendsOptOut() {
        run.start()
        val menu = run.openMenu()
        menu.requireView().findViewById<Toolbar>(R.id.top_app_bar)!!.menu.performIdentifierAction(R.id.menu_settings, 0)
        run.await("the opt-outs call") {
            run.backend.requests().count { it == "GET /notification_opt_outs" } >= 1 &&
                run.home.supportFragmentManager.findFragmentByTag("AppSettingsFragment")?.view != null
        }
        val settings = run.home.supportFragmentManager.findFragmentByTag("AppSettingsFragment") as AppSettingsFragment
        val proximity = settings.requireView().findViewById<SwitchCompat>(R.id.proximity_opt_out)!!
        run.await("the switch synced") { proximity.isChecked }

        proximity.isChecked = false
        run.await("the opt-out") { run.backend.notificationOptOuts("ada@example.com").isNotEmpty() }

        val optOut = run.backend.notificationOptOuts("ada@example.com").single()
        assertEquals("push_notification", optOut["type"].asString)
        assertEquals("proximity_alerts", optOut["category"].asString)
        assertFalse(proximity.isChecked)
    }
}
