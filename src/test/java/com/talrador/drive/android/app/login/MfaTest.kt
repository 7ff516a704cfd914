package com.talrador.drive.android.app.login

import android.os.Looper
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** An account with a second factor: code sent to the phone, resend with countdown, code entered -> session. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NativeLibraryStandIn::class, NativeLibraryStandIn.Companion::class])
class MfaTest {

    private val run = SignedOutRun()

    @Before
    fun account() {
        run.backend.registerUser("Ana", "Lopez", "ana@example.com", "long-secret", "5551234567")
        run.backend.requireMfa("ana@example.com")
    }

    @After
    fun tearDown() = run.stop()

    /** The code the phone received last. */
    private fun codeOnPhone() = run.backend.sentMfaCodes().last().substringAfterLast(':')

    @Test
    fun resentCodeFromThePhoneCompletesLogin() {
        run.start().logIn("ana@example.com", "long-secret")
        val mfa = run.awaitScreen("MfaFragment")
        // Compares only the phone and channel of the single sent entry: the code after the last
        // colon is cut off, and the colon is added back.
        assertEquals("5551234567:sms:", run.backend.sentMfaCodes().single().substringBeforeLast(':') + ":")

        run.click(mfa, R.id.resend_code_button)
        // The verification id is the last path segment of the latest request; the resend is the
        // second PUT to it.
        run.awaitRequest("PUT /session/verifications/${run.backend.requests().last().substringAfterLast('/')}", 2)
        assertFalse(mfa.requireView().findViewById<android.view.View>(R.id.resend_code_button).isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second into the countdown, the label shows 59 seconds left.
        assertEquals("${run.activity.getString(R.string.resend_code)} (59)", run.text(mfa, R.id.resend_code_button))

        run.type(mfa, R.id.mfa_code_textview, codeOnPhone())
        run.click(mfa, R.id.submit_button)

        assertEquals(HomeActivity::class.java.name, run.nextActivity().component?.className)
        assertTrue(run.store.accessToken.orEmpty().isNotEmpty())
        assertEquals("ana@example.com", run.store.profile?.email)
    }

    @Test
    fun wrongCodeShowsErrorAndKeepsSignedOut() {
        run.start().logIn("ana@example.com", "long-secret")
        val mfa = run.awaitScreen("MfaFragment")
        // Adds one to the sent code, wraps it and zero-pads it to six digits, so it differs from
        // the sent code: 999999 becomes 000000.
        val wrong = String.format("%06d", (codeOnPhone().toInt() + 1) % 1_000_000)

        run.type(mfa, R.id.mfa_code_textview, wrong)
        run.click(mfa, R.id.submit_button)

        run.await("the error line") { run.text(mfa, R.id.mfa_error_textview).isNotEmpty() }
        assertEquals(run.activity.getString(R.string.mfa_incorrect_code), run.text(mfa, R.id.mfa_error_textview))
        assertTrue(run.store.accessToken.isNullOrEmpty())
        assertNull(run.shadowNext())
    }
}
