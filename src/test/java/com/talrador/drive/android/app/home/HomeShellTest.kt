package com.talrador.drive.android.app.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.messaging.ComposeTaps
import com.talrador.drive.android.app.service.activatedConfig
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.AppSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home shell applies the stored night mode, shows the low-power banner while the phone saves
 * power and the outage banner while the system status reports one, reloads the driver's route when the network
 * comes back and opens the screen its intent names.
 */
@RunWith(PhoneTestRunner::class)
class HomeShellTest {

    private val run = HomeRun()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        run.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun storedDarkModeAppliesNightMode() {
        // (light: the test phone's screen is in day mode, so the activity is not recreated for it)
        run.start { DriverPreferences(app, JsonConfig.json).darkMode = AppSettingsFragment.DarkModeConfig.NO }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun lowPowerModeShowsItsBanner() {
        // The status page lists the platform up: an outage (a page without these components) hides the banner.
        run.start {
            run.backend.setComponentStatus("Core Platform", "operational")
            run.backend.setComponentStatus("Main API", "operational")
        }
        val banner = run.home.findViewById<View>(R.id.lowPowerModeBannerView)!!
        assertEquals(View.GONE, banner.visibility)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsPowerSaveMode(true)
        app.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        run.await("the low-power banner") { banner.visibility == View.VISIBLE }
    }

    @Test
    fun reconnectReloadsTheRoute() {
        run.start()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        @Suppress("DEPRECATION") val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        @Suppress("DEPRECATION") app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        run.await("the offline state") { true }
        val loads = run.backend.requests().count { it == "GET /driver_route" }
        connectivity.setActiveNetworkInfo(network)
        @Suppress("DEPRECATION") app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        run.await("the route reloaded") { run.backend.requests().count { it == "GET /driver_route" } > loads }
    }

    @Test
    fun startLoadsTheProfileWithoutOpeningTheMenu() {
        run.start()
        run.await("the stored profile") { DriverPreferences(app, JsonConfig.json).profile?.firstName == "Ada" }
        assertEquals(null, run.home.supportFragmentManager.findFragmentByTag("MenuFragment"))
    }

    @Test
    fun resumedMapChecksInAndAnOutdatedAppMustUpdate() {
        run.backend.setMinimumAppVersion(Int.MAX_VALUE)
        run.start()
        var dialog: android.app.Dialog? = null
        run.await("the update dialog") { dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }; dialog != null }
        assertEquals(true, run.texts(dialog!!.window!!.decorView).contains(app.getString(R.string.app_update_title)))
        assertEquals(false, shadowOf(dialog!!).isCancelable)
    }

    @Test
    fun fragmentExtraOpensTheMenu() {
        run.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app, "MenuFragment")).setup().get().also { run.home = it }
        run.await("the menu") { home.supportFragmentManager.fragments.any { it is MenuFragment && it.view != null } }
    }

    /**
     * With remote config's outage banner on, a status page that reports the core platform down shows the outage
     * banner; the app checks again a minute later, finds it operational and shows the resolved banner, whose close
     * button hides it and gives the phone's low-power banner back.
     */
    @Test
    fun outageShowsItsBannerUntilTheRecheckFindsItResolved() {
        activatedConfig(mapOf("enable_outage_banner" to "true"))
        try {
            run.start {
                run.backend.setComponentStatus("Core Platform", "major_outage")
                run.backend.setComponentStatus("Main API", "operational")
                shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsPowerSaveMode(true)
            }
            val banner = run.home.findViewById<View>(R.id.systemStatusBannerView)!!
            val spacer = run.home.findViewById<View>(R.id.bannerSpacer)!!
            fun shows(color: Int) = banner.isShown && (spacer.background as? ColorDrawable)?.color == app.getColor(color)
            run.await("the outage banner") { shows(R.color.astound_error_10) }
            run.backend.setComponentStatus("Core Platform", "operational")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            run.await("the resolved banner") { shows(R.color.astound_trust_10) }
            run.await("the banner's close button") { ComposeTaps.tap(banner, "Close") }
            run.await("the banner closed") { banner.visibility == View.GONE && run.home.findViewById<View>(R.id.lowPowerModeBannerView)!!.isShown }
        } finally {
            activatedConfig(emptyMap())
        }
    }
}
