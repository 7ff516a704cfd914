package com.talrador.drive.android.app.messaging

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageType
import com.talrador.drive.android.app.messaging.views.RosieMessageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * From the app's start: Menu -> Get help -> chat (chatbot deflection on, the support-chat
 * service taking chats) -> the chatbot screen; a typed message reaches the service and its answer
 * shows, also after the chat was minimized and opened again (with the messages so far); ending the chat completes the session
 * there and the feedback sheet sends the rating.
 */
@RunWith(PhoneTestRunner::class)
class ChatbotTest {

    private val chat = ChatRun()

    @After
    fun stop() = chat.stop()

    @Test
    fun typedMessageReachesChatbotAndItsAnswerShows() {
        val screen = chat.openChatbot()
        // The chatbot's opening row shows its text, not the marker it travels under.
        chat.awaitText(screen, screen.getString(R.string.something_went_wrong))
        assertEquals(listOf<String>(), chat.run.texts(screen.view).filter { it.startsWith("rosie_") })
        chat.send(screen, "Where is my payout?")

        chat.awaitText(screen, "Message 1 received: Where is my payout?")
        // The list keeps its latest rows in view: back at its top it shows the driver's message.
        screen.requireView().findViewById<RecyclerView>(R.id.result_list).scrollToPosition(0)
        chat.awaitText(screen, "Where is my payout?")
        val session = chat.backend.chatSession(chat.prefs.chatRosieSessionId)!!
        assertEquals("Where is my payout?", session["messages"].asJsonArray[0].asJsonObject["text"].asString)

        // The next message goes on in the session the service opened.
        chat.send(screen, "And the tips?")
        chat.awaitText(screen, "Message 2 received: And the tips?")
        // The newest answer, in place of the shorter thinking row, shows whole above the list's bottom edge.
        val list = screen.requireView().findViewById<RecyclerView>(R.id.result_list)
        chat.await("the newest answer whole in the list") { list.layoutManager!!.findViewByPosition(list.adapter!!.itemCount - 1)?.takeIf { it.bottom <= list.height - list.paddingBottom } }

        // Minimized from the end-chat sheet, the chat opens again from the help hub and goes on.
        screen.requireView().findViewById<View>(R.id.title_text).performClick()
        val sheet = chat.await("the end-chat sheet") { chat.shown<EndChatConfirmationBottomSheet>("EndChatConfirmationBottomSheet") }
        chat.await("the minimize button") { ComposeTaps.tap(sheet.view, sheet.getString(R.string.msg_minimize_chat_phrase)).takeIf { it } }
        chat.await("the chat minimized") { (chat.home.supportFragmentManager.findFragmentByTag("MessagingFragment") == null).takeIf { it } }
        chat.home.supportFragmentManager.findFragmentByTag("GetHelpFragment")!!.requireView().findViewById<View>(R.id.bottom_sheet).performClick()
        val again = chat.await("the chat screen again") { chat.shown<MessagingFragment>("MessagingFragment") }
        // The chat so far is shown again from the phone's stored messages.
        chat.awaitText(again, "Message 2 received: And the tips?")
        chat.send(again, "One more")
        chat.awaitText(again, "Message 3 received: One more")
    }

    @Test
    fun answerKeepsItsHtmlLinkBesideABareAddress() {
        val row = RosieMessageView(RuntimeEnvironment.getApplication())
        row.setupViews(MessageDataState(messageType = MessageType.ROSIE, message = "See <a href=\"https://courier.example/pay\">the payout page</a> or https://courier.example/faq"))
        val text = row.binding.nameText.text as Spanned
        assertEquals(listOf("https://courier.example/faq", "https://courier.example/pay"), text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.sorted())
    }

    /** A chat with one message, ended from its end-chat sheet; gives its session id and the feedback sheet that follows. */
    private fun endChat(): Pair<String, ChatBotFeedbackBottomSheet> {
        val screen = chat.openChatbot()
        chat.send(screen, "My app froze")
        chat.awaitText(screen, "Message 1 received: My app froze")
        val sessionId = chat.prefs.chatRosieSessionId!!

        screen.requireView().findViewById<View>(R.id.title_text).performClick()
        val confirm = chat.await("the end-chat sheet") { chat.shown<EndChatConfirmationBottomSheet>("EndChatConfirmationBottomSheet") }
        chat.await("the end-chat button") { ComposeTaps.tap(confirm.view, confirm.getString(R.string.msg_end_chat_action)).takeIf { it } }
        chat.await("the chat's completion") { chat.backend.chatSession(sessionId)!!["completed"].asBoolean.takeIf { it } }

        return sessionId to chat.await("the feedback sheet") { chat.shown<ChatBotFeedbackBottomSheet>("ChatbotFeedbackBottomSheet") }
    }

    @Test
    fun endingTheChatCompletesItAndSendsTheRating() {
        val (sessionId, rating) = endChat()
        // The sheet's positive choice, then its submit button.
        rating.requireView().findViewById<View>(R.id.right_button).performClick()
        rating.requireView().findViewById<View>(R.id.reset_button).performClick()
        val feedback = chat.await("the rating") { chat.backend.chatSession(sessionId)!!["feedback"].takeIf { it.isJsonObject }?.asJsonObject }
        assertEquals(true, feedback["experience"].asBoolean)
        assertEquals("", chat.prefs.chatSessionId)
    }

    @Test
    fun negativeRatingSendsTheChosenReason() {
        val (sessionId, rating) = endChat()
        // The sheet's negative choice shows the reasons as chips; the driver picks the second and submits.
        rating.requireView().findViewById<View>(R.id.left_button).performClick()
        val chips = rating.requireView().findViewById<ChipGroup>(R.id.chip_group_2)
        val reason = chips.getChildAt(1) as Chip
        reason.performClick()
        rating.requireView().findViewById<View>(R.id.apply_button).performClick()
        val feedback = chat.await("the rating") { chat.backend.chatSession(sessionId)!!["feedback"].takeIf { it.isJsonObject }?.asJsonObject }
        assertEquals(false, feedback["experience"].asBoolean)
        assertEquals(listOf(reason.text.toString()), feedback["tags"].asJsonArray.map { it.asString })
    }
}
