package com.talrador.drive.android.app.messaging

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * From the app's start: Menu -> Get help -> chat, with the chatbot not taking chats -> the help
 * dialog's message button opens the help web widget with the driver's data; the widget's handoff
 * (as its page posts it to the app's bridge) opens the chat screen on a live-agent conversation
 * that carries the widget's pre-chat values.
 */
@RunWith(PhoneTestRunner::class)
class HelpWidgetTest {

    private val chat = ChatRun()

    @After
    fun stop() = chat.stop()

    /**
     * Flattens the view tree depth-first, root included, so the widget's WebView can be found
     * wherever it sits.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun helpWidgetGetsTheDriversDataAndHandsOffToAnAgent() {
        // These two hidden pre-chat fields are the routing attributes asserted at the end.
        chat.messaging.hiddenPreChatFields = listOf("ft_site", "Email")
        chat.run.start()
        // Chat is turned off after the start, so the help hub's chat entry leads to the help
        // dialog instead of the chat screen.
        chat.backend.setChatEnabled(false)
        chat.run.openMenu().requireView().findViewById<View>(R.id.help_item).performClick()
        chat.await("the help hub") { chat.home.supportFragmentManager.findFragmentByTag("GetHelpFragment")?.view }
            .findViewById<View>(R.id.bottom_sheet).performClick()
        // Until the latest dialog is an AlertDialog the cast gives null and the wait goes on.
        val dialog = chat.await("the help dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The widget's activity is matched by class name only, so no widget class is referenced
        // directly.
        val intent = chat.await("the widget's start") {
            shadowOf(chat.home.application).nextStartedActivity?.takeIf { it.component?.className == "ai.ixreno.IxrenoActivity" }
        }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val data = intent.getSerializableExtra("ai.ixreno.DATA_PARAMETERS") as Map<String, String>
        assertEquals("ada@example.com", data["Email"])
        @Suppress("UNCHECKED_CAST")
        val widget = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val page = views(widget.window.decorView).filterIsInstance<WebView>().single()
        // The email appears URL-encoded (the @ as %40) under the data-ft-Email parameter of the
        // page's URL.
        assertTrue(shadowOf(page).lastLoadedUrl.contains("data-ft-Email=ada%40example.com"))

        // The handoff is delivered the way the page's script would deliver it: the bridge's
        // postMessage, called by reflection with the JSON string.
        val bridge = shadowOf(page).getJavascriptInterface("IxrenoBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"type":"ixrenoWidgetIntegrationHandoff","data":{"topic":"pay"}}""")

        chat.await("the chat screen") { chat.shown<MessagingFragment>("MessagingFragment") }
        // The conversation starts after the chat screen shows, so its id is awaited separately.
        val id = chat.await("the agent's conversation") { chat.messaging.conversationIds().firstOrNull() }
        val attributes = chat.messaging.conversation(UUID.fromString(id))!!.routingAttributes
        assertEquals("driver_app", attributes["ft_site"])
        assertEquals("ada@example.com", attributes["Email"])
    }
}
