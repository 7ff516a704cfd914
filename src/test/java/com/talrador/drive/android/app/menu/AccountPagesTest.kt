package com.talrador.drive.android.app.menu

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.AboutDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The menu's account pages open in the web screen with a temporary token the backend issued.
 * The about screen shows the app's version and opens the terms page, which Back leaves page by page.
 * A background check still running shows the consumer-report row, which opens the report sheet.
 */
@RunWith(PhoneTestRunner::class)
class AccountPagesTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun profileEditOpensAccountPageWithTemporaryToken() {
        run.start()
        val menu = run.openMenu()
        run.await("the profile") { "Ada" in run.texts(menu.view?.findViewById(R.id.profile_summary)) }
        menu.requireView().findViewById<View>(R.id.profile_summary).findViewById<View>(R.id.main_action).performClick()

        val page = run.awaitWebPage()
        val token = run.backend.ssoTokens().single()
        assertEquals("https://drive.courier.example/webview/mobile-edit-account-nav?token=$token&api=${run.backend.baseUrl()}", page)

        // The page's "find zones" button: the bridge opens the schedule site's zones page with a new token.
        run.postToPage("{\"type\":\"FIND_ZONES\"}")
        run.await("the zones page") { run.backend.ssoTokens().size == 2 && run.awaitWebPage() != page }
        assertEquals("https://schedule.courier.example/find-zones?token=${run.backend.ssoTokens().last()}&api=${run.backend.baseUrl()}", run.awaitWebPage())

        // The page's identity check (refused here: no inquiry server): its wait ends with no loader left up.
        run.postToPage("{\"type\":\"OPEN_IDV\"}")
        val web = run.awaitScreen("WebViewFragment")
        run.await("the check's wait over") {
            "POST /my_profile/authenticity_verification" in run.backend.requests() && web.childFragmentManager.findFragmentByTag("PleaseWaitDialog") == null &&
                ShadowDialog.getShownDialogs().none { it.isShowing && it is AlertDialog && !shadowOf(it).isCancelable }
        }
        run.closePage()
    }

    @Test
    fun pageClosesWhenTokensRefused() {
        run.start()
        val menu = run.openMenu()
        run.await("the profile") { "Ada" in run.texts(menu.view?.findViewById(R.id.profile_summary)) }
        val edit = menu.requireView().findViewById<View>(R.id.profile_summary).findViewById<View>(R.id.main_action)
        val closed = { run.home.supportFragmentManager.findFragmentByTag("WebViewFragment") == null }
        repeat(5) {
            openPage(edit)
            run.awaitWebPage()
            run.closePage()
        }
        openPage(edit)
        run.await("the sixth token call") { run.backend.requests().count { it == "POST /user/sso" } == 6 }
        // The backend refuses it (too many): the page closes without loading.
        run.await("the page closed", closed)
        assertEquals(5, run.backend.ssoTokens().size)
    }

    /** Taps [edit] until the web screen opens or a new token call went out: the row takes one tap in 500 ms. */
    private fun openPage(edit: View) {
        val calls = run.backend.requests().count { it == "POST /user/sso" }
        run.await("the web screen") {
            (run.home.supportFragmentManager.findFragmentByTag("WebViewFragment") != null ||
                run.backend.requests().count { it == "POST /user/sso" } > calls).also { if (!it) edit.performClick() }
        }
    }

    @Test
    fun aboutShowsVersionAndOpensTerms() {
        run.start()
        val menu = run.openMenu()
        menu.requireView().findViewById<View>(R.id.about_item).performClick()
        val about = run.awaitScreen("AboutDialog") as AboutDialog
        assertTrue(run.texts(about.view).toString(), "2.123.2 (7594)" in run.texts(about.view))

        about.requireView().findViewById<View>(R.id.tos_button).performClick()
        val terms = run.awaitWebPage()
        assertTrue(terms.startsWith("https://www.courier.example/app/tos"))
        // The page follows a link: the toolbar's arrow goes back in the page's history, the phone's Back then closes it.
        val web = run.awaitScreen("WebViewFragment") as DialogFragment
        val webView = run.views(web.view, WebView::class.java).single()
        shadowOf(webView).apply { pushEntryToHistory(terms); pushEntryToHistory("https://www.courier.example/app/privacy/") }
        run.views(web.requireView().findViewById(R.id.toolbar_2), ImageButton::class.java).single().performClick()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(web.isAdded)
        val window = web.dialog!!.window!!.decorView
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        run.await("the page closed") { run.home.supportFragmentManager.findFragmentByTag("WebViewFragment") == null }

        about.requireView().findViewById<View>(R.id.licenses_button).performClick()
        assertEquals("OssLicensesMenuActivity", shadowOf(run.home).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun pendingBackgroundCheckOpensConsumerReport() {
        run.start()
        run.backend.approveDriver("ada@example.com")
        run.backend.setConsumerReports("ada@example.com", "pending", "passed")
        val menu = run.openMenu()
        val row = menu.requireView().findViewById<View>(R.id.consumer_report_item)
        run.await("the consumer-report row") { row.visibility == View.VISIBLE }
        row.performClick()

        val sheet = run.awaitScreen("ConsumerReportFragment")
        sheet.requireView().findViewById<View>(R.id.got_it_button).performClick()
        run.await("the sheet closed") { run.home.supportFragmentManager.findFragmentByTag("ConsumerReportFragment") == null }
    }
}
