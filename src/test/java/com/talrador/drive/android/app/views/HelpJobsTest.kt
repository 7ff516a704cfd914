/*
 * Two tests open the map screen through HomeRun and follow the help flows by tapping views and
 * polling. awaitValue is the one wait: it idles the main looper and returns the first non-null
 * value, or fails after thirty seconds with the backend's request log. The first test taps through
 * the menu, the help hub and the help entry. It then checks the chat status call, the dialog and
 * the entry's enabled state. The second test starts from a feedback deep link and inspects the
 * e-mail chooser.
 */
package com.talrador.drive.android.app.views

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.menu.HomeRun
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start with a session the backend stand-in issued: the map screen's menu
 * button -> "Get help" opens the help hub, whose chat entry asks the support-chat service for the
 * chatbot's status; a help link (/menu/send_feedback) opens the feedback e-mail.
 */
@RunWith(PhoneTestRunner::class)
class HelpJobsTest {

    private val run = HomeRun()
    private val backend get() = run.backend

    @After
    fun stopBackend() = run.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> awaitValue(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Idled before each check so work posted to the main thread has run.
            idle()
            value()?.let { return it }
            // fail throws, which is the loop's only exit apart from a non-null value.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; backend calls: ${backend.requests()}")
            // The pause lets work on other threads, such as backend calls, move on between polls.
            Thread.sleep(10)
        }
    }

    private fun startHome(link: Uri? = null): HomeActivity = run.start(link = link).home

    @Test
    fun menuGetHelpAsksChatbotStatusAndOffersWebsiteOrChat() {
        val home = startHome()
        // Set before the help entry is tapped, which is when the status is asked for.
        backend.setChatEnabled(false)

        home.findViewById<View>(R.id.fab_button).performClick()
        val menu = awaitValue("the menu") { home.supportFragmentManager.findFragmentByTag("MenuFragment")?.view }
        menu.findViewById<View>(R.id.help_item).performClick()
        val hub = awaitValue("the help hub") {
            (home.supportFragmentManager.findFragmentByTag("GetHelpFragment") as? GetHelpFragment)?.view
        }

        hub.findViewById<View>(R.id.bottom_sheet).performClick()
        val dialog = awaitValue("the help dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(backend.requests().toString(), "GET /v1/chat/status" in backend.requests())
        assertTrue(dialog.isShowing)
        // The entry stays disabled while the dialog shows and is enabled again after the positive
        // button.
        assertEquals(false, hub.findViewById<View>(R.id.bottom_sheet).isEnabled)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // nextStartedActivity removes the intent it returns from the queue.
        val web = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://support.courier.example", web.dataString)
        // Back from the website, the help button can be tapped again.
        assertTrue(hub.findViewById<View>(R.id.bottom_sheet).isEnabled)
    }

    @Test
    fun sendFeedbackLinkOpensFeedbackEmail() {
        val home = startHome(Uri.parse("https://drive.delivery.example/menu/send_feedback"))

        val chooser = awaitValue("the e-mail chooser") { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer APIs.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertArrayEquals(arrayOf("help@courier.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // Only the ending of the subject is fixed here.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("] Feedback"))
    }
}
