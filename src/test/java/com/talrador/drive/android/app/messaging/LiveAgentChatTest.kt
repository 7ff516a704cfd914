package com.talrador.drive.android.app.messaging

import org.robolectric.RuntimeEnvironment
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.data.local.DriverPreferences
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.messaging.data.MessageType
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.messaging.MessagingServerStandIn
import java.io.File
import java.util.UUID

/**
 * From the app's start, against the support-chat service's and the messaging
 * service's stand-ins: the chatbot hands the chat to a live agent inside the chat screen (where a
 * picked PDF reaches the agent); the map's chat button opens the in-app messaging screen with the
 * driver's pre-chat values (a required field left empty is refused), a message typed in its feed
 * reaches the agent, whose answer shows, also after the service ended the access token.
 */
@RunWith(PhoneTestRunner::class)
class LiveAgentChatTest {

    private val chat = ChatRun()
    private val messaging get() = chat.messaging

    @After
    fun stop() = chat.stop()

    /** The chatbot asked for an agent: the chat screen, once the agent's conversation holds [check]. */
    private fun handOffToAgent(check: (MessagingServerStandIn.Conversation) -> Unit = {}): MessagingFragment {
        // Set before the chat opens, because the handoff's conversation is created with these
        // hidden fields; check reads their values from its routing attributes.
        messaging.hiddenPreChatFields = listOf("Email", "Profile_ID", "rosie_error", "rosie_topic")
        chat.backend.setChatEscalationPhrase("agent")
        val screen = chat.openChatbot()
        chat.send(screen, "I need an agent")

        // The session's handoff_conversation_id stays JSON null until the handoff. Until then the
        // chain gives null and the wait keeps polling.
        val conversationId = chat.await("the handoff") { chat.backend.chatSession(chat.prefs.chatRosieSessionId)?.get("handoff_conversation_id")?.takeIf { !it.isJsonNull }?.asString }
        // check runs once on the found conversation, and any failed assertion inside it fails the
        // test.
        check(chat.await("the agent's conversation") { messaging.conversation(UUID.fromString(conversationId)) })
        return screen
    }

    @Test
    fun chatbotHandsTheChatToALiveAgent() {
        val screen = handOffToAgent { conversation ->
            assertEquals("ada@example.com", conversation.routingAttributes["Email"])
            // The support-chat service's summary names no intent: the handoff says its values are missing.
            assertEquals("summary_missing_values", conversation.routingAttributes["rosie_error"])
            // Its summary's topic (the service takes the driver's first message) reaches the agent.
            assertEquals("I need an agent", conversation.routingAttributes["rosie_topic"])
        }

        // After the handoff, messages go to the agent's conversation, whose answers count from 1
        // again.
        chat.send(screen, "My order is missing")
        chat.awaitText(screen, "Message 1 received: My order is missing")

        // The handoff's rating row: its thumbs-up (a tappable size) opens the rating sheet, whose submit rates the chatbot's session.
        val rosieSession = chat.prefs.chatRosieSessionId!!
        val list = screen.requireView().findViewById<RecyclerView>(R.id.result_list)
        // The RecyclerView only lays out rows near the visible range. Each poll therefore scrolls
        // to the first feedback row, and waits until its thumbs-up exists and has been measured.
        chat.await("the chat's rating row") {
            (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == MessageType.FEEDBACK.type }?.let { list.scrollToPosition(it) }
            list.findViewById<View>(R.id.right_button)?.takeIf { it.height > 0 }
        }.performClick()
        val rating = chat.await("the feedback sheet") { chat.shown<ChatBotFeedbackBottomSheet>("ChatbotFeedbackBottomSheet") }
        // The row's thumbs-up has already chosen the positive answer, so submitting records
        // experience true on the chatbot's session.
        rating.requireView().findViewById<View>(R.id.reset_button).performClick()
        val feedback = chat.await("the rating") { chat.backend.chatSession(rosieSession)!!["feedback"].takeIf { it.isJsonObject }?.asJsonObject }
        assertEquals(true, feedback["experience"].asBoolean)
    }

    @Test
    fun pdfPickedInTheAgentChatReachesTheAgent() {
        val screen = handOffToAgent()
        // isShown also needs every ancestor to be visible, not only the attach icon itself.
        chat.await("the attachment button") { screen.requireView().findViewById<View>(R.id.filter_icon).takeIf { it.isShown } }.performClick()
        // After the chat's first messages the input, the attach icon and the PDF icon still lie within the window.
        chat.await("the attachment row") { screen.requireView().findViewById<View>(R.id.mic_icon).takeIf { it.height > 0 } }
        // The chat screen is a dialog, so the limit is its window's height, not the activity's.
        val window = screen.requireDialog().window!!.decorView.height
        for (id in listOf(R.id.search_input, R.id.filter_icon, R.id.mic_icon)) {
            val view = screen.requireView().findViewById<View>(id)
            // Each view's top on screen, plus its height, must lie within 0 to the window height;
            // the message names the view and its range.
            val top = IntArray(2).also { view.getLocationOnScreen(it) }[1]
            assertTrue("${view.resources.getResourceEntryName(id)} at y $top-${top + view.height} of $window", top >= 0 && top + view.height <= window)
        }
        screen.requireView().findViewById<View>(R.id.mic_icon).performClick()

        val pick = chat.await("the file picker") { shadowOf(chat.home).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The file holds "%PDF-1.4 receipt": 8 + 1 + 7 = 16 bytes, the size the agent's answer
        // reports.
        val pdf = File(chat.home.filesDir, "receipt.pdf").apply { writeText("%PDF-1.4 receipt") }
        // The result is handed to the home activity against the picker's intent, as if the user
        // had chosen the file.
        shadowOf(chat.home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        chat.awaitText(screen, "File 1 received: receipt.pdf (16 bytes)")
        val conversation = messaging.conversation(UUID.fromString(messaging.conversationIds().single()))!!
        // Exactly one entry of the conversation carries a file, and its type is PDF.
        assertEquals("application/pdf", conversation.entries.mapNotNull { it.file }.single().mimeType)
    }

    @Test
    fun chatButtonOpensMessagingWithPreChatValuesAndTheFeedTalksToTheAgent() {
        // The expected map below holds exactly these three fields, so no other routing attribute
        // may be sent.
        messaging.hiddenPreChatFields = listOf("Email", "_FirstName", "Active_Driver")
        val screen = chat.openMessaging()
        val root = screen.window.decorView

        chat.await("the feed's input") { ComposeTaps.type(root, "Where is the gate code?").takeIf { it } }
        chat.await("the send button") { ComposeTaps.tap(root, screen.getString(R.string.send_button_description)).takeIf { it } }
        chat.await("the agent's answer") { ComposeTaps.texts(root).firstOrNull { it == "Message 1 received: Where is the gate code?" } }
        // single also asserts that the first message started exactly one conversation.
        val id = messaging.conversationIds().single()
        assertEquals(
            mapOf("Email" to "ada@example.com", "_FirstName" to "Ada", "Active_Driver" to "False"),
            messaging.conversation(UUID.fromString(id))!!.routingAttributes,
        )
    }

    @Test
    fun preChatFieldLeftEmptyIsRefusedAndFilledStartsTheConversation() {
        // Issue is a visible field the driver must fill, while Email stays hidden and is filled
        // from the profile.
        messaging.preChatFields = listOf("Issue")
        messaging.hiddenPreChatFields = listOf("Email")
        val screen = chat.openMessaging()
        val root = screen.window.decorView
        val submit = screen.getString(R.string.smi_pre_chat_submit_button)

        // Retried until the pre-chat form is composed; the first tap that succeeds submits it with
        // Issue empty.
        chat.await("the pre-chat form") { ComposeTaps.tap(root, submit).takeIf { it } }
        chat.await("the refusal") { ComposeTaps.texts(root).firstOrNull { it == screen.getString(R.string.smi_prechat_error_required) } }
        assertEquals(null, messaging.requests.firstOrNull { it == "POST /iamessage/v1/conversation" })

        // The first text field is Issue, the only visible input.
        ComposeTaps.type(root, "Locked gate")
        ComposeTaps.tap(root, submit)
        chat.await("the conversation") { messaging.requests.firstOrNull { it == "POST /iamessage/v1/conversation" } }
        val id = chat.await("the conversation's id") { messaging.conversationIds().firstOrNull() }
        val attributes = messaging.conversation(UUID.fromString(id))!!.routingAttributes
        assertEquals("Locked gate", attributes["Issue"])
        assertEquals("ada@example.com", attributes["Email"])
    }

    @Test
    fun tokenTheServiceEndedIsRenewedAndTheMessageStillGoes() {
        val screen = chat.openMessaging()
        val root = screen.window.decorView
        val send = screen.getString(R.string.send_button_description)
        chat.await("the feed's input") { ComposeTaps.type(root, "Hello").takeIf { it } }
        ComposeTaps.tap(root, send)
        chat.await("the agent's answer") { ComposeTaps.texts(root).firstOrNull { it == "Message 1 received: Hello" } }

        messaging.expireAllTokens()
        ComposeTaps.type(root, "Still there?")
        ComposeTaps.tap(root, send)
        chat.await("the answer after the renewal") { ComposeTaps.texts(root).firstOrNull { it == "Message 2 received: Still there?" } }
        // A renewal request must be among the recorded calls.
        assertEquals(true, messaging.requests.any { it.startsWith("POST /iamessage/v1/authorization/renewToken") })
    }
}
