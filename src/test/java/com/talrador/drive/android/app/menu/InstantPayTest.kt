package com.talrador.drive.android.app.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.InstantPayFragment
import com.talrador.drive.android.app.views.ProfileGigHistoryView
import com.talrador.drive.android.app.views.SlideToActView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * An active driver with an instant-pay account slides to cash out the available balance from the
 * menu; an account changed within the cool-down period gets the wait message and no payment.
 * A driver without an account opens the set-up screen, adds a debit card on the bank page and
 * sees the account verified.
 */
@RunWith(PhoneTestRunner::class)
class InstantPayTest {

    private val run = HomeRun()
    private val email = "ada@example.com"
    private val day = 24L * 60L * 60L * 1000L

    @After
    fun stop() = run.stop()

    /**
     * Menu opened for an active driver with a payment of 25.50 available and, if [cardChangedAt] is
     * given, a debit card last changed then; gives the balance view.
     */
    private fun openBalance(cardChangedAt: Long? = null, instantPayOn: Boolean = true): ProfileGigHistoryView {
        run.start()
        run.backend.approveDriver(email)
        run.backend.addPayout(email, 77, "base_payout", "initialized", 25.5)
        cardChangedAt?.let { run.backend.setUpInstantPay(email, "4000056655665556", it) }
        run.backend.setInstantPayAvailable(email, instantPayOn)
        val balance = run.openMenu().requireView().findViewById<ProfileGigHistoryView>(R.id.gig_container)
        run.await("the payments") { "GET /payouts" in run.backend.requests() && "2550" in run.texts(balance) }
        return balance
    }

    private fun slide(slider: SlideToActView) {
        val y = slider.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    @Test
    fun slideCashesOutAvailableBalance() {
        val balance = openBalance(System.currentTimeMillis() - 100 * day)
        run.await("the cash-out button") { balance.binding.actionButton.visibility == View.VISIBLE }
        balance.binding.actionButton.performClick()

        val payout = run.awaitScreen("InstantPayPayoutFragment") as DialogFragment
        val slider = run.views(payout.view, SlideToActView::class.java).single()
        run.await("the slider laid out") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); slider.width > 0 }
        slide(slider)
        run.await("the cash-out") { run.backend.instantPayments().isNotEmpty() }

        val payment = run.backend.instantPayments().single()
        assertEquals(24.5, payment["amount"].asDouble, 0.001)
        assertEquals("4000056655665556", payment["account_number"].asString)
        payout.requireDialog().onBackPressed()
        run.await("the balance paid out") { "000" in run.texts(balance) }
        // Pay comes in again and the driver comes back to the app: the limit text goes with its container.
        run.backend.addPayout(email, 78, "base_payout", "initialized", 25.5)
        val menu = run.awaitScreen("MenuFragment")
        listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { run.home.supportFragmentManager.beginTransaction().setMaxLifecycle(menu, it).commitNow() }
        run.await("the new balance") { "2550" in run.texts(balance) }
        assertFalse(balance.binding.labelOne.text.toString(), balance.binding.labelOne.isShown)
    }

    @Test
    fun cashOutDuringCooldownShowsWait() {
        val balance = openBalance(System.currentTimeMillis() - day)
        run.await("the cash-out button") { balance.binding.actionButton.visibility == View.VISIBLE }
        balance.binding.actionButton.performClick()

        run.await("the wait message") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // 72 days of cool-down (the remote setting's default), said in hours.
        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text
        assertTrue(message.toString(), message.endsWith(" 1728"))
        assertFalse(run.backend.requests().contains("POST /instant_payments"))
        assertEquals(null, run.home.supportFragmentManager.findFragmentByTag("InstantPayPayoutFragment"))
    }

    @Test
    fun cashOutSwitchedOffShowsUnavailable() {
        val balance = openBalance(System.currentTimeMillis() - 100 * day, instantPayOn = false)
        run.await("the cash-out button") { balance.binding.actionButton.visibility == View.VISIBLE }
        balance.binding.actionButton.performClick()

        val payout = run.awaitScreen("InstantPayPayoutFragment") as InstantPayPayoutFragment
        val failure = payout.contentBinding!!.failureView
        assertTrue(run.texts(failure).toString(), payout.getString(R.string.instant_pay_insufficient) in run.texts(failure))
        val slider = run.views(payout.view, SlideToActView::class.java).single()
        run.await("the slider laid out") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); slider.width > 0 }
        slide(slider)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(run.backend.requests().contains("POST /instant_payments"))
    }

    @Test
    fun setupAddsCardOnBankPage() {
        val balance = openBalance()
        run.await("the set-up row") { balance.binding.setupView.visibility == View.VISIBLE }
        // No account to cash out to: the cash-out button is hidden with its container.
        assertFalse(balance.binding.actionButton.isShown)
        run.views(balance.binding.setupView, View::class.java).first { it.hasOnClickListeners() }.performClick()

        val setup = run.awaitScreen("InstantPayFragment") as InstantPayFragment
        val screen = setup.contentBinding!!
        run.await("the eligibility") { screen.titleText.text.endsWith(" 1") && screen.retryButton.hasOnClickListeners() }
        // The screen's white title stands on the screen, on a dark bar.
        val bar = screen.toolbar
        assertTrue(bar.top >= 0 && bar.bottom <= screen.root.height && ColorUtils.calculateContrast(Color.WHITE, (bar.background as ColorDrawable).color) >= 4.5)
        // Below it, the eligibility count and the no-card message with its bank link stand on the screen.
        assertTrue(listOf(screen.titleText, screen.clockText).all { it.isShown && it.bottom <= screen.root.height })
        screen.retryButton.performClick()
        val token = run.awaitWebPage().substringAfter("?token=").substringBefore('&')
        assertTrue(run.awaitWebPage().startsWith("https://drive.courier.example/webview/account/bank-info?token=$token"))
        assertEquals(listOf(token), run.backend.ssoTokens())

        // The driver enters a debit card on the page, then leaves it.
        run.backend.setUpInstantPay(email, "4000056655665556", System.currentTimeMillis())
        run.closePage()
        run.await("the verified account") { screen.caption.visibility == View.VISIBLE && screen.caption.text.isNotEmpty() }
        assertEquals(setup.getString(R.string.next_payout), screen.retryButton.text.toString())
    }
}
