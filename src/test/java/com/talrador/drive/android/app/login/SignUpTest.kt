package com.talrador.drive.android.app.login

import android.text.method.PasswordTransformationMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The sign-up form -> account created (marketing choice saved) -> the driver registration web page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NativeLibraryStandIn::class, NativeLibraryStandIn.Companion::class])
class SignUpTest {

    private val run = SignedOutRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun signUpCreatesAccountAndOpensRegistrationPage() {
        run.start()
        val signUp = openFilledForm()
        // The typed password shows as dots.
        assertTrue(signUp.requireView().findViewById<TextView>(R.id.password_edittext).transformationMethod is PasswordTransformationMethod)
        // The toolbar heads the form; the TCPA check box is ticked above the sign-up button that sends it.
        fun top(id: Int) = IntArray(2).also { signUp.requireView().findViewById<android.view.View>(id).getLocationOnScreen(it) }[1]
        assertTrue(top(R.id.toolbar) < top(R.id.first_name_edittext) && top(R.id.tcpa_checkbox) < top(R.id.signup_button))
        run.click(signUp, R.id.tcpa_checkbox)
        run.click(signUp, R.id.signup_button)

        val page = run.awaitValue("the registration page") { run.screen("WebViewFragment") }
        assertEquals(WebViewFragment.Page.DRIVER_REGISTRATION, page.requireArguments().getSerializable("page"))
        assertTrue(run.backend.requests().containsAll(listOf("POST /users", "GET /notification_opt_outs")))
        assertEquals("true", run.backend.accountSettings(run.store.profileId)["marketing_comm_opt_in"].asString)
        // The sign-up's calls end with their loader hidden: no spinner that can't be dismissed is left showing.
        run.await("the loader hidden") { ShadowDialog.getShownDialogs().none { it.isShowing && it is AlertDialog && !shadowOf(it).isCancelable } }
    }

    @Test
    fun takenEmailShowsTheServersReason() {
        run.start()
        run.backend.registerUser("Ana", "Lopez", "ana@example.com", "long-secret", "5551234567")
        val signUp = openFilledForm()
        run.click(signUp, R.id.signup_button)
        run.await("the server's reason") { signUp.requireView().findViewById<TextView>(R.id.error_textview).text.toString() == "Email has already been taken" }
    }

    /** From the signed-out screen to the sign-up form, filled in field by field. */
    private fun openFilledForm(): androidx.fragment.app.Fragment {
        run.click(run.signedOutScreen(), R.id.sign_up_button)
        val signUp = run.awaitScreen("SignUpFragment")
        run.type(signUp, R.id.first_name_edittext, "Ana")
        run.type(signUp, R.id.last_name_edittext, "Lopez")
        run.type(signUp, R.id.email_edittext, "ana@example.com")
        run.type(signUp, R.id.password_edittext, "long-secret")
        run.type(signUp, R.id.phone_number_edittext, "5551234567")
        return signUp
    }
}
