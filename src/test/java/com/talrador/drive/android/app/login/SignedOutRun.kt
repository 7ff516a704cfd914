package com.talrador.drive.android.app.login

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.backend.BackendStandIn
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app's start without a session, as the phone runs it: the backend stand-in answers (with the run's
 * signing key), the app is pointed at it through its test-backend setting, and LoginActivity opens on
 * the signed-out screen. Helpers wait for the app's background calls and look up its screens.
 */
class SignedOutRun {

    val backend = BackendStandIn().start().apply { setSigningSecret(NativeLibraryStandIn.KEY) }
    val store = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).apply {
        backendTestEnv = backend.baseUrl()
    }
    lateinit var controller: ActivityController<LoginActivity>
    val activity: LoginActivity get() = controller.get()

    fun start(): SignedOutRun {
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        idle()
        return this
    }

    fun stop() = backend.stop()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives non-null (the app's calls run on other threads). */
    fun <T> awaitValue(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) Thread.getAllStackTraces().filterKeys { it.name.startsWith("Rx") || it.name.startsWith("OkHttp") }
                .forEach { (t, st) -> System.err.println("${t.name}: " + st.take(25).joinToString("\n  ")) }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; backend calls: ${backend.requests()}")
            Thread.sleep(10)
        }
    }

    fun await(what: String, condition: () -> Boolean) = awaitValue(what) { if (condition()) true else null }

    /** The request the stand-in has received [count] times (in the order received). */
    fun awaitRequest(request: String, count: Int = 1) =
        await("$count x $request") { backend.requests().count { it == request } >= count }

    fun screen(tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

    fun awaitScreen(tag: String): Fragment = awaitValue(tag) { screen(tag)?.takeIf { it.view != null } }

    fun shadowNext(): Intent? = shadowOf(activity).peekNextStartedActivity()

    fun nextActivity(): Intent = awaitValue("the next activity") { shadowOf(activity).peekNextStartedActivity() }

    fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        idle()
    }

    fun type(fragment: Fragment, id: Int, text: String) {
        fragment.requireView().findViewById<android.widget.EditText>(id).setText(text)
    }

    fun text(fragment: Fragment, id: Int): String =
        fragment.requireView().findViewById<android.widget.TextView>(id).text.toString()

    /** Signed-out screen -> "Sign in" -> the login screen, e-mail and password typed, "Log in" tapped. */
    fun logIn(email: String, password: String): Fragment {
        click(signedOutScreen(), R.id.sign_in_button)
        val login = awaitScreen("LoginFragment")
        type(login, R.id.email_edittext, email)
        type(login, R.id.password_edittext, password)
        click(login, R.id.login_button)
        return login
    }

    /** The signed-out screen LoginActivity shows in its frame (added without a tag). */
    fun signedOutScreen(): Fragment = activity.supportFragmentManager.fragments.first { it is SignedOutFragment }
}
