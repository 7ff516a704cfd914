/*
 * Four tests each drive the login screen of a fresh signed-out run against its test backend,
 * stopping the run afterwards. They check the requests the backend recorded, the session and
 * profile left in the store, the activity started next and the screen's views. The cases are a
 * successful login, a first login with no stored push token, a password the server rejects, and
 * empty fields.
 */
package com.talrador.drive.android.app.login

import android.text.method.PasswordTransformationMethod
import android.widget.TextView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E-mail and password -> session stored, device registered, profile and opt-outs cached -> home. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NativeLibraryStandIn::class, NativeLibraryStandIn.Companion::class])
class LoginTest {

    private val run = SignedOutRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun loginStoresSessionRegistersDeviceCachesProfileAndOpensHome() {
        run.backend.registerUser("Ana", "Lopez", "ana@example.com", "long-secret", "5551234567")
        // Set before start so the device registration after the session sends this token; the
        // check below expects it as the only registered device.
        run.store.fcmToken = "fcm-token-of-this-phone"
        run.start().logIn("ana@example.com", "long-secret")

        assertEquals(HomeActivity::class.java.name, run.nextActivity().component?.className)
        assertTrue(run.backend.requests().containsAll(
            listOf("POST /session", "POST /v1/devices", "GET /my_profile", "GET /notification_opt_outs")))
        assertEquals(listOf("fcm-token-of-this-phone"), run.backend.devices().map { it["token"].asString })
        assertEquals("ana@example.com", run.store.profile?.email)
        assertTrue(run.store.refreshToken.orEmpty().isNotEmpty())
        // No permission screen is shown on this path.
        assertNull(run.screen("PermissionFragment"))
    }

    @Test
    fun firstLoginOnThePhoneSendsItsDeviceId() {
        run.backend.registerUser("Ana", "Lopez", "ana@example.com", "long-secret", "5551234567")
        // No push token is set here, unlike the first test; the check is only that the device id
        // is carried through.
        run.start().logIn("ana@example.com", "long-secret")

        run.nextActivity()
        // The session is tied to the id the phone stored, not to an empty one.
        assertTrue(run.store.uuid.isNotEmpty())
        assertEquals(run.store.uuid, run.store.profile?.uuid)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        run.backend.registerUser("Ana", "Lopez", "ana@example.com", "long-secret", "5551234567")
        val login = run.start().logIn("ana@example.com", "wrong-secret")

        // The error line fills only after the server answers, so the wait is for the request
        // first.
        run.awaitRequest("POST /session")
        run.await("the error line") { run.text(login, R.id.login_error).isNotEmpty() }
        assertEquals("The password for ana@example.com is not correct", run.text(login, R.id.login_error))
        // The typed password shows as dots.
        assertTrue(login.requireView().findViewById<TextView>(R.id.password_edittext).transformationMethod is PasswordTransformationMethod)
        // The toolbar heads the form; the password is filled in above the "Login" button it is sent with.
        fun top(id: Int) = IntArray(2).also { login.requireView().findViewById<android.view.View>(id).getLocationOnScreen(it) }[1]
        assertTrue(top(R.id.toolbar) < top(R.id.email_edittext) && top(R.id.password_edittext) < top(R.id.login_button))
        // A refused login leaves no access token and starts no activity.
        assertTrue(run.store.accessToken.isNullOrEmpty())
        assertNull(run.shadowNext())
    }

    @Test
    fun emptyCredentialsAreNotSent() {
        val login = run.start().logIn("", "")

        // An empty e-mail shows the invalid_name error on its input layout, and no request goes
        // out.
        assertEquals(run.activity.getString(R.string.invalid_name), login.requireView()
            .findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_email_layout).error)
        // The button stays enabled so the driver can correct the fields and try again.
        assertTrue(login.requireView().findViewById<android.view.View>(R.id.login_button).isEnabled)
        assertFalse(run.backend.requests().contains("POST /session"))
    }
}
