/*
 * Robolectric tests of the debug entry points, each wrapping its run in try/finally so every
 * started backend and screen is stopped even when an assertion fails. The drawer test drives a
 * HomeRun and a second BackendStandIn, then checks which of the two receives the payout call. The
 * signed-out tests use SignedOutRun, waiting on its fragment frame before tapping hidden views.
 */
package com.talrador.drive.android.app.menu

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentDebugBinding
import com.talrador.drive.android.app.debug.DebugFragment
import com.talrador.drive.android.app.login.SignedOutRun
import com.talrador.drive.android.app.messaging.ComposeTaps
import com.talrador.drive.android.stubs.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A driver allowed to debug gets the menu's debug button; its drawer fetches payouts and its
 * backend picker sends the app's next calls to another backend. On the signed-out screen the hidden
 * title opens the environment picker and the hidden logo the Compose debug screen.
 */
@RunWith(PhoneTestRunner::class)
class DebugDrawerTest {

    @Test
    fun debugDrawerFetchesPayoutsAndSwitchesBackend() {
        val run = HomeRun()
        // Started before the try so the finally can stop it; it gets calls only after the picker
        // switches to its address.
        val other = BackendStandIn().start()
        try {
            run.start()
            run.backend.changeSetting("ada@example.com", "allow_debug", true)
            // A single payout, so the drawer's toast should read "Payouts: 1".
            run.backend.addPayout("ada@example.com", 77, "base_payout", "initialized", 25.5)
            val menu = run.openMenu()
            val debugItem = menu.requireView().findViewById<View>(R.id.debug_item)
            // Both checks are needed: the wait ends only when the button is visible and can be
            // tapped.
            run.await("the debug button") { debugItem.visibility == View.VISIBLE && debugItem.hasOnClickListeners() }
            debugItem.performClick()

            val drawer = (run.awaitScreen("DebugFragment") as DebugFragment).contentBinding as FragmentDebugBinding
            // The drawer's address field starts out with the backend the run gave the app.
            assertEquals(run.backend.baseUrl(), drawer.currentEnvEdittext.text.toString())
            drawer.payoutButton.performClick()
            run.await("the payouts toast") { ShadowToast.getTextOfLatestToast() == "Payouts: 1" }
            // The fetch's wait ends with no loader left up over the drawer.
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it is AlertDialog && !shadowOf(it).isCancelable })

            drawer.currentEnvEdittext.setText(other.baseUrl())
            drawer.updateEnvButton.performClick()
            // This second fetch must reach the other backend, which the wait checks in that
            // backend's own request log.
            drawer.payoutButton.performClick()
            run.await("the call at the other backend") { "GET /payouts" in other.requests() }
        } finally {
            // The other backend stops first, then the run closes its screens and stops its own
            // backend.
            other.stop()
            run.stop()
        }
    }

    @Test
    fun hiddenTitleOpensEnvironmentPicker() {
        val run = SignedOutRun().start()
        try {
            // takeIf yields null until the fragment has a view, which keeps the wait going.
            val signedOut = run.awaitValue("the signed-out screen") { run.activity.supportFragmentManager.findFragmentById(R.id.fragmentFrame)?.takeIf { it.view != null } }
            assertEquals(View.INVISIBLE, signedOut.requireView().findViewById<View>(R.id.current_env_textview).visibility)
            // The title is invisible, yet it still takes the tap.
            run.click(signedOut, R.id.current_env_textview)

            val picker = run.awaitScreen("AddressFragment")
            // The driver taps the row that reads "QA".
            val rows = ArrayList<View>()
            val qa = run.awaitValue("the picker's row \"QA\"") {
                // findViewsWithText appends to the list, so each try starts from an empty one.
                rows.clear()
                picker.requireView().findViewsWithText(rows, "QA", View.FIND_VIEWS_WITH_TEXT)
                // Off-screen or zero-width matches don't count, and singleOrNull gives null when
                // none or several match.
                rows.singleOrNull { it.isShown && it.width > 0 }
            }
            qa.performClick()
            assertEquals("QA", run.store.environment)
            assertTrue(run.text(signedOut, R.id.current_env_textview).startsWith("Env - "))
        } finally {
            run.stop()
        }
    }

    @Test
    fun hiddenLogoShowsComposeDebugScreenWithItsTitleBar() {
        val run = SignedOutRun().start()
        try {
            val signedOut = run.awaitValue("the signed-out screen") { run.activity.supportFragmentManager.findFragmentById(R.id.fragmentFrame)?.takeIf { it.view != null } }
            run.click(signedOut, R.id.logo)

            val texts = run.awaitValue("the debug screen") { ComposeTaps.texts(run.activity.window.decorView).takeIf { it.isNotEmpty() } }
            // Comparing as sets ignores the order and any repeats of the texts.
            assertEquals(setOf("Debug In Compose", run.activity.getString(R.string.debug_screen_item_one)), texts.toSet())
        } finally {
            run.stop()
        }
    }
}
