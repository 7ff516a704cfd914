package com.talrador.drive.android.app.menu

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.login.NativeLibraryStandIn
import com.talrador.drive.android.app.splash.SplashActivity
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.backend.BackendStandIn
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * A signed-in start as HomeStartTest makes it: an account registered at the backend stand-in, its
 * session and the phone's device id stored, the splash screen opening HomeActivity; then the map screen's menu button.
 */
class HomeRun {

    val backend = BackendStandIn().start().apply { setSigningSecret(NativeLibraryStandIn.KEY) }
    /** The home screens the run opened (the start and each reopening), the last one shown. */
    private val homes = mutableListOf<HomeActivity>()
    var home: HomeActivity
        get() = homes.last()
        set(value) { homes += value }
    /** The address the app's test-backend setting gets (the backend stand-in's unless a test puts another in front). */
    var backendUrl: String? = null

    /** [link]: the intent's data, as a tapped link gives it to HomeActivity; [before]: what the account holds before the app starts (gets the new account's profile id). */
    fun start(email: String = "ada@example.com", link: Uri? = null, before: (Int) -> Unit = {}): HomeRun {
        runComposeDispatcher()
        val session = backend.registerUser("Ada", "Driver", email, "secret-1", "5550100")
        val profileId = session["user"].asJsonObject["profile_id"].asInt
        // The driver signed in on this phone before, as the login leaves it: its device id stored, the scheduling
        // service knowing the phone (else its 401 has the app's authenticator renew the tokens at every start).
        backend.signInDevice(profileId, "phone-$profileId")
        before(profileId)
        DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).apply {
            uuid = "phone-$profileId"
            backendTestEnv = backendUrl ?: backend.baseUrl()
            accessToken = session["access_token"].asString
            accessTokenExpiration = session["access_token_valid_until"].asString
            refreshToken = session["refresh_token"].asString
            refreshTokenExpiration = session["refresh_token_valid_until"].asString
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity.apply { data = link }).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return this
    }

    /**
     * Closes the home screens the run opened, as the phone destroys a finished screen (their subscriptions to the
     * app-wide RxBus end: else a later test's route update reloads them against this stopped backend, retrying forever),
     * then stops the backend.
     */
    fun stop() {
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        homes.filter { !it.isDestroyed }.forEach {
            instrumentation.callActivityOnPause(it)
            instrumentation.callActivityOnDestroy(it)
        }
        // Compose's main dispatcher (AndroidUiDispatcher.Main, one per JVM) posts its queued work to the main looper once
        // and posts again only after that work ran: what the closed screens queued runs now, before Robolectric clears the
        // looper after the test (else no later test's Compose content composes again).
        await("the closed screens' last tasks") { true }
        backend.stop()
    }

    /**
     * Compose's main dispatcher (one per JVM) posts its queued work to the main looper and the choreographer once, and
     * posts again only after that post ran. An app call of the last test that ended after [stop] had run the looper (a
     * network answer written to a screen's state) has it post again, and Robolectric clears the looper and the
     * choreographer's callbacks after the test: the dispatcher would wait for that post for ever, and no Compose content
     * recomposes after a change. Its callback runs here once, as that post would have run.
     */
    private fun runComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (callback.get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    /** Taps the map screen's menu button and gives the menu once it shows (the start has loaded the profile). */
    fun openMenu(): MenuFragment {
        home.findViewById<View>(R.id.fab_button)!!.performClick()
        return awaitScreen("MenuFragment") as MenuFragment
    }

    /** Runs the main looper until [condition] holds (the app's calls run on other threads). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            // task by task: a task that posts itself again at once (an endless retry) fails the wait instead of hanging it
            while (!looper.isIdle && System.currentTimeMillis() < end) looper.runOneTask()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; last backend calls: ${backend.requests().takeLast(12)}, unanswered: ${backend.unhandled()}")
            // Frames paused (ShadowChoreographer.setPaused): a layout pass the views asked for holds the main looper's
            // other tasks (a fragment transaction, a posted result) behind its barrier until the next frame; the clock
            // moves on by one frame, as a phone draws its next frame, so the frame runs.
            if (ShadowChoreographer.isPaused()) SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16)
            Thread.sleep(10)
        }
    }

    /** The screen shown under [tag] once its view is made. */
    fun awaitScreen(tag: String): androidx.fragment.app.Fragment {
        await(tag) { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.supportFragmentManager.findFragmentByTag(tag)!!
    }

    /** The web page the web screen shown under "WebViewFragment" has loaded, once it has loaded one. */
    fun awaitWebPage(): String {
        val web = awaitScreen("WebViewFragment")
        await("the web page") { views(web.view, android.webkit.WebView::class.java).firstOrNull()?.let { shadowOf(it).lastLoadedUrl } != null }
        return shadowOf(views(web.view, android.webkit.WebView::class.java).first()).lastLoadedUrl
    }

    /** The page's script closes the web screen through the app's bridge, as a page's close button does. */
    fun closePage() {
        postToPage("{\"type\":\"CLOSE_WEBVIEW\"}")
        await("the page closed") { home.supportFragmentManager.findFragmentByTag("WebViewFragment") == null }
    }

    /** The page's script sends [message] to the app's bridge. */
    fun postToPage(message: String) {
        val webView = views(awaitScreen("WebViewFragment").view, android.webkit.WebView::class.java).single()
        (shadowOf(webView).getJavascriptInterface("nativeAction") as com.talrador.drive.android.app.webview.WebViewFragment.NativeActionBridge)
            .postMessage(message)
    }

    /** The views of [type] inside [view]. */
    fun <T : View> views(view: View?, type: Class<T>): List<T> =
        listOfNotNull(view?.takeIf { type.isInstance(it) }?.let { type.cast(it) }) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList()

    /** The texts shown inside [view]. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
