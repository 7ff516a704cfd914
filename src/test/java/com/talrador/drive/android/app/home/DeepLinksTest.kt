package com.talrador.drive.android.app.home

import android.net.Uri
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.BuildConfig
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * B12: a tapped drive link opens the map screen on the page it names; after five finished routes the map
 * screen asks for a rating once, and the driver's "great" leads to the store page.
 */
@RunWith(PhoneTestRunner::class)
class DeepLinksTest {

    private val run = HomeRun()
    private val preferences get() = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)

    @After
    fun stop() {
        run.stop()
        MapRendererStandIn.uninstall()
    }

    @Test
    fun settingsLinkOpensAppSettings() {
        run.start(link = Uri.parse("https://drive.delivery.example/menu/settings"))
        run.awaitScreen("AppSettingsFragment")
    }

    @Test
    fun certificationLinkOpensItsPageWithTemporaryToken() {
        run.start(link = Uri.parse("https://drive.courier.example/drive/certifications/prop22"))
        val page = run.awaitWebPage()
        val token = run.backend.ssoTokens().single()
        assertTrue(page, page.startsWith("https://drive.courier.example/webview/certifications/prop22?token=$token"))
    }

    /** B9's schedule tools: the find-blocks link opens the schedule site signed in. */
    @Test
    fun findBlocksLinkOpensTheScheduleSiteWithTemporaryToken() {
        run.start(link = Uri.parse("https://drive.delivery.example/menu/find_blocks"))
        val page = run.awaitWebPage()
        assertTrue(page, page.startsWith("https://schedule.courier.example/find-local-blocks?token=${run.backend.ssoTokens().single()}"))
    }

    @Test
    fun ratingPromptAfterFiveRoutesLeadsToTheStore() {
        MapRendererStandIn.install()
        val map = run.startWithMap { repeat(5) { preferences.incrementRoutesCompleted() } }
        map.pan(LatLng(37.77, -122.41), 12f)
        val rating = run.awaitScreen("RatingDialog")
        rating.requireView().findViewById<View>(R.id.button_great)!!.performClick()
        rating.requireView().findViewById<View>(R.id.button_sure)!!.performClick()
        run.await("the store page") { shadowOf(run.home).peekNextStartedActivity() != null }
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", shadowOf(run.home).nextStartedActivity.dataString)
        // not asked again for years
        assertTrue(preferences.getRatingDialogShowNext()!!.isAfter(DateTime.now().plusYears(9)))
    }
}
