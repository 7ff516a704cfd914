package com.talrador.drive.android.app.service

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.rxbus.FlowBus
import com.talrador.drive.android.app.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push in the background and the foreground, and its tap. The app tells foreground from background by the process's
 * lifecycle, which lives as long as the sandbox: this class has a sandbox of its own (its config
 * differs), so no screen another test left open counts as shown.
 */
@RunWith(PhoneTestRunner::class)
@Config(instrumentedPackages = ["com.google.firebase.messaging"])
class PushBackgroundTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    private val service by lazy { Robolectric.buildService(FcmListenerService::class.java).create().get() }

    private fun push(vararg data: Pair<String, String>) = service.receive(*data)

    /**
     * A push while no screen is shown is a notification; once the map screen shows, a known event
     * is a banner on it and no notification. Tapping the first notification opens its page.
     */
    @Test
    fun pushIsNotificationInBackgroundBannerInForegroundAndTapOpensItsPage() {
        push("event" to "tip_received", "title" to "You got a tip", "body" to "A sender tipped you", "consolidation_id" to "31")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("You got a tip", notification.extras.getString("android.title"))

        run.start()
        push("event" to "consolidation_canceled", "title" to "Order canceled", "body" to "The sender canceled order 7", "consolidation_id" to "7")
        val banners = run.home.findViewById<ViewGroup>(R.id.frame_container)
        assertEquals("banner frame: ${run.texts(banners)}; replay ${FlowBus.bannerNotificationFlow.replayCache}",
            listOf("Order canceled", "The sender canceled order 7"), run.texts(banners).filter { it.startsWith("Order") || it.startsWith("The sender") })
        assertEquals(1, shadowOf(manager).allNotifications.size)

        // the driver taps the first notification: the map screen opens with the event and shows the gig page
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get().also { run.home = it }
        shadowOf(Looper.getMainLooper()).idle()
        run.await("the gig page") { home.supportFragmentManager.findFragmentByTag("WebViewFragment") != null }
        assertEquals(WebViewFragment.Page.GIG, home.supportFragmentManager.findFragmentByTag("WebViewFragment")!!.requireArguments().getSerializable("page"))
    }
}
