package com.talrador.drive.android.app.home

import android.net.Uri
import android.view.View
import com.talrador.drive.android.app.BuildConfig
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.route.RouteRun
import com.talrador.drive.android.app.route.ShadowLocationServices
import com.talrador.drive.android.app.route.StopScreens
import com.talrador.drive.android.app.utils.JsonConfig
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tapped drive link opens the map screen on the page it names; after five finished routes the map
 * screen asks for a rating once, and the driver's "great" leads to the store page.
 */
@RunWith(PhoneTestRunner::class)
class DeepLinksTest {

    private val run = HomeRun()
    private val preferences get() = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)

    private var routeRun: RouteRun? = null

    @After
    fun stop() {
        run.stop()
        routeRun?.stop()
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

    /** The schedule tools: the find-blocks link opens the schedule site signed in. */
    @Test
    fun findBlocksLinkOpensTheScheduleSiteWithTemporaryToken() {
        run.start(link = Uri.parse("https://drive.delivery.example/menu/find_blocks"))
        val page = run.awaitWebPage()
        assertTrue(page, page.startsWith("https://schedule.courier.example/find-local-blocks?token=${run.backend.ssoTokens().single()}"))
    }

    @Test
    @Config(shadows = [ShadowLocationServices::class])
    fun ratingPromptAfterFiveRoutesLeadsToTheStore() {
        val route = fifthRouteEnded()
        val rating = route.run.awaitScreen("RatingDialog")
        rating.requireView().findViewById<View>(R.id.button_great)!!.performClick()
        rating.requireView().findViewById<View>(R.id.button_sure)!!.performClick()
        route.run.await("the store page") { shadowOf(route.run.home).peekNextStartedActivity() != null }
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", shadowOf(route.run.home).nextStartedActivity.dataString)
        // not asked again for years
        assertTrue(preferences.getRatingDialogShowNext()!!.isAfter(DateTime.now().plusYears(9)))
    }

    /** The phone recreates the map screen (a rotation) while the rating prompt shows: the prompt comes back with it. */
    @Test
    @Config(shadows = [ShadowLocationServices::class])
    fun ratingPromptStaysOnRecreation() {
        val route = fifthRouteEnded()
        val rating = route.run.awaitScreen("RatingDialog")
        route.recreateHome()
        assertTrue(route.run.awaitScreen("RatingDialog") !== rating)
    }

    /** The fifth route ends: its last stop completed, the route-complete transition over. */
    private fun fifthRouteEnded(): RouteRun {
        val route = RouteRun().also { routeRun = it }.start(at = 39.78 to -89.65) { repeat(4) { preferences.incrementRoutesCompleted() } }
        StopScreens.openDelivery(route).binding.permissionsButton.performClick()
        return route
    }
}
