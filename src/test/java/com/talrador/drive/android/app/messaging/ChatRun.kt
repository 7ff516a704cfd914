package com.talrador.drive.android.app.messaging

import android.app.Activity
import android.os.Looper
import com.salesforce.android.smi.ui.MessagingInappActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.view.View
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.google.android.material.R as MaterialR
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.service.activatedConfig
import com.talrador.drive.android.app.utils.JsonConfig
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.messaging.MessagingServerStandIn
import java.net.URL
import java.time.Duration

/**
 * A signed-in start (menu/HomeRun) with the messaging service's stand-in listening where the app's
 * setting (R.string.salesforce_url) points, and the chat screens' steps the tests share.
 */
class ChatRun {

    val run = HomeRun()
    val backend get() = run.backend
    val home get() = run.home
    val messaging = MessagingServerStandIn(
        port = URL(RuntimeEnvironment.getApplication().getString(R.string.salesforce_url)).port
    )
    val prefs get() = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)

    /** The messaging screens the run started, destroyed at its end. */
    private val screens = mutableListOf<ActivityController<MessagingInappActivity>>()

    private var chatbotConfig = false

    fun stop() {
        if (chatbotConfig) activatedConfig(emptyMap())
        screens.forEach { it.pause().stop().destroy() }
        run.stop()
        messaging.close()
        // The messaging core keeps one client per configuration: its event stream ends with the test.
        val app = RuntimeEnvironment.getApplication()
        CoreClient.factory.create(app, CoreConfiguration(app.getString(R.string.salesforce_url),
            app.getString(R.string.salesforce_org_id), app.getString(R.string.salesforce_dev_name))).stop()
        // Compose's main dispatcher is one per JVM and posts its pending work once: work left queued when Robolectric
        // clears the looper after the test would never run, and every later Compose screen would stay still.
        if (screens.isNotEmpty()) shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (with its frame clock, for Compose) until [value] gives something. */
    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for $what; backend calls: ${backend.requests()}; messaging calls: ${messaging.requests}")
            }
            Thread.sleep(5)
        }
    }

    inline fun <reified T : DialogFragment> shown(tag: String): T? =
        (home.supportFragmentManager.findFragmentByTag(tag) as? T)?.takeIf { it.view != null && it.isResumed }

    /** Menu -> Get help -> chat, with the chatbot deflection on: the chat screen. */
    fun openChatbot(): MessagingFragment {
        // Deflection comes from remote config, which the home start applies once its fetch ends (a value set before
        // that is overwritten): it is on in the config last activated, and the menu opens once the start applied it.
        activatedConfig(mapOf("enable_menu_chatbot_deflection" to "true"))
        chatbotConfig = true
        run.start()
        run.await("remote config's chatbot deflection") { prefs.menuChatDeflection }
        run.openMenu().requireView().findViewById<View>(R.id.help_item).performClick()
        await("the help hub") { home.supportFragmentManager.findFragmentByTag("GetHelpFragment")?.view }
            .findViewById<View>(R.id.bottom_sheet).performClick()
        return await("the chat screen") { shown<MessagingFragment>("MessagingFragment") }
    }

    /** The map's chat button with chatbot deflection off: the messaging screen the app starts. */
    fun openMessaging(): MessagingInappActivity {
        run.start()
        // The menu's header loads the driver's profile, which the chat's pre-chat values are read from.
        val menu = run.openMenu()
        run.await("the menu's profile cache") { menu.profileStore.profile != null }
        home.findViewById<View>(R.id.fab_2).performClick()
        return messagingStartedBy(home)
    }

    /** The messaging screen [from] started, running. */
    fun messagingStartedBy(from: Activity): MessagingInappActivity {
        val intent = await("the messaging screen's start") {
            shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == MessagingInappActivity::class.java.name }
        }
        return Robolectric.buildActivity(MessagingInappActivity::class.java, intent).also { screens += it }.setup().get()
    }

    /** Types [text] into the messaging feed's input, sends it and waits for the agent's answer [answer]. */
    fun sendInFeed(screen: MessagingInappActivity, text: String, answer: String) {
        val root = screen.window.decorView
        await("the feed's input") { ComposeTaps.type(root, text).takeIf { it } }
        await("the send button") { ComposeTaps.tap(root, screen.getString(R.string.send_button_description)).takeIf { it } }
        awaitFeedText(screen, answer)
    }

    /** Waits until the messaging feed shows [text]. */
    fun awaitFeedText(screen: MessagingInappActivity, text: String) =
        await("\"$text\" in the messaging feed") { ComposeTaps.texts(screen.window.decorView).firstOrNull { it == text } }

    /** Types [text] into the chat screen's input and taps its send icon. */
    fun send(chat: MessagingFragment, text: String) {
        val input = chat.requireView().findViewById<TextView>(R.id.search_input)
        // The input is off while the chatbot is thinking, and only the focused input gets its send icon.
        await("the chat's input") { input.takeIf { it.isEnabled && it.requestFocus() } }
        input.text = text
        chat.requireView().findViewById<View>(R.id.search_layout).findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
    }

    /** Waits until the chat screen shows [text]. */
    fun awaitText(chat: MessagingFragment, text: String) = await("\"$text\" on the chat screen") { run.texts(chat.view).firstOrNull { it == text } }
}
