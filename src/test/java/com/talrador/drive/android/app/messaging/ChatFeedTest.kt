package com.talrador.drive.android.app.messaging

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.IntentCompat
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.isHidden
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.messaging.MessagingServerStandIn
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Messages and forms from the app's start (the map's chat button -> the in-app messaging feed),
 * against the messaging service's stand-in: the agent's answer on screen is acknowledged as read,
 * typing in the feed tells the agent, a quick reply tapped reaches the agent as the user's answer,
 * a form the agent sent is filled and submitted (a required input left empty is refused), and a
 * conversation opened again from its id (a chat notification's extra) pages its history in, and a picture
 * the agent sent opens from the feed in the attachment viewer at that picture (and shares) and the options screen's search finds the agent's answer.
 */
@RunWith(PhoneTestRunner::class)
class ChatFeedTest {

    private val chat = ChatRun()
    private val messaging get() = chat.messaging

    @After
    fun stop() = chat.stop()

    private fun conversation() = messaging.conversation(UUID.fromString(messaging.conversationIds().single()))!!

    @Test
    fun answerShownIsMarkedReadAndTypingReachesTheAgent() {
        val screen = chat.openMessaging()
        chat.sendInFeed(screen, "Hello", "Message 1 received: Hello")
        val conversation = conversation()
        val answer = chat.await("the answer's entry") { runCatching { conversation.entries.firstOrNull { it.senderRole == "Agent" } }.getOrNull() }
        chat.await("the answer's read receipt") { answer.id.takeIf { it in conversation.readEntryIds } }

        val typedBefore = conversation.userTypingAt
        ComposeTaps.type(screen.window.decorView, "One more thing")
        chat.await("the typing indicator") { conversation.userTypingAt.takeIf { it > typedBefore } }
    }

    @Test
    fun streamedTextWithNothingShownIsHidden() {
        // a new state has no text: its visibility starts idle at not shown
        assertTrue(StreamingTextState().isHidden())
    }

    @Test
    fun quickReplyTappedReachesTheAgent() {
        messaging.quickReplies = listOf("Yes", "No")
        val screen = chat.openMessaging()
        chat.sendInFeed(screen, "Is the gate open?", "Message 1 received: Is the gate open?")
        chat.await("the quick replies") { ComposeTaps.tap(screen.window.decorView, "Yes").takeIf { it } }
        chat.awaitFeedText(screen, "Message 2 received: Yes")
    }

    @Test
    fun conversationOpenedAgainFromItsIdShowsItsHistory() {
        val first = chat.openMessaging()
        chat.sendInFeed(first, "Hello", "Message 1 received: Hello")
        val id = conversation().id
        val queries = messaging.requests.count { it == "POST /iamessage/v1/queries/conversation/$id/entries" }

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(chat.home, HomeActivity::class.java).putExtra("conversation_id", id)).setup().get().also { chat.run.home = it }
        val screen = chat.messagingStartedBy(home)
        chat.awaitFeedText(screen, "Message 1 received: Hello")
        chat.await("the history's page") { messaging.requests.count { it == "POST /iamessage/v1/queries/conversation/$id/entries" }.takeIf { it > queries } }
    }

    @Test
    fun formFilledInTheFeedReachesTheAgentAndAnEmptyRequiredInputIsRefused() {
        messaging.formInputs = listOf("Gate code")
        val screen = chat.openMessaging()
        val root = screen.window.decorView
        chat.sendInFeed(screen, "I can't get in", "Message 1 received: I can't get in")
        chat.await("the agent's form") { ComposeTaps.tap(root, "Form 1").takeIf { it } }
        val opened = System.currentTimeMillis()

        val submit = screen.getString(R.string.smi_form_submit_button)
        chat.await("the form's submit button") { ComposeTaps.tap(root, submit).takeIf { it } }
        chat.await("the refusal") { ComposeTaps.texts(root).firstOrNull { it == screen.getString(R.string.smi_form_validation_required) } }

        ComposeTaps.type(root, "1234")
        chat.await("the typed code") { ComposeTaps.texts(root).firstOrNull { it == "1234" } }
        // the submit also leaves the form, and the chat's navigation drops a request sooner than 200 ms (wall clock) after
        // the one before (SMIGlobalState's ChatNavigation): the tap comes no sooner after the form opened than a person's
        chat.await("the navigation's throttle window") { (System.currentTimeMillis() - opened >= 200).takeIf { it } }
        ComposeTaps.tap(root, submit)
        chat.awaitFeedText(screen, "Message 2 received: Gate code: 1234")
    }

    @Test
    @Config(qualifiers = "h1000dp") // both pictures on screen
    fun pictureTheAgentSentOpensFromTheFeedInTheAttachmentViewer() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        messaging.agentFile = MessagingServerStandIn.StoredFile("", "gate.png", "image/png", png.toByteArray())
        val screen = chat.openMessaging()
        val root = screen.window.decorView
        chat.sendInFeed(screen, "Where do I leave it?", "Message 1 received: Where do I leave it?")
        chat.sendInFeed(screen, "And the parcel?", "Message 2 received: And the parcel?")

        // the feed and the viewer list the newest first: the first picture is the second of each, the viewer opens at it
        chat.await("the first picture in the feed") { ComposeTaps.tap(root, "image/png", index = 1).takeIf { it } }
        chat.await("the attachment viewer") { ComposeTaps.texts(root).firstOrNull { it == screen.getString(R.string.smi_attachment_viewer_screen_accessibility) } }
        // its page shows the picture as fetched from the service
        chat.await("the picture in the viewer") { ComposeTaps.texts(root).firstOrNull { it == "image/png 1" } }
        chat.await("the picture's download") { messaging.requests.firstOrNull { it.startsWith("GET /iamessage/v1/conversation/${conversation().id}/file/") } }
        // its share action hands the picture on under the messaging screens' file authority
        chat.await("the share action") { ComposeTaps.tap(root, screen.getString(R.string.smi_fileAttachmentActionBar_share)).takeIf { it } }
        val chooser = chat.await("the share chooser") { shadowOf(screen).nextStartedActivity }
        assertEquals("image/png", IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!.type)
    }

    @Test
    fun searchInTheOptionsFindsTheAgentsAnswer() {
        val screen = chat.openMessaging()
        val root = screen.window.decorView
        chat.sendInFeed(screen, "Where is the gate code?", "Message 1 received: Where is the gate code?")

        chat.await("the options icon") { ComposeTaps.tap(root, screen.getString(R.string.chat_feed_icon_description)).takeIf { it } }
        chat.await("the search bar") { ComposeTaps.tap(root, screen.getString(R.string.searchPlaceholder)).takeIf { it } }
        chat.await("the search's recents") { ComposeTaps.texts(root).firstOrNull { it == screen.getString(R.string.chat_options_search_no_recents) } }
        // the results list is drawn only for a query a loaded message holds (in any case); its rows are not read here
        // (under Robolectric the opened search bar keeps its first height, so no row is composed)
        ComposeTaps.type(root, "RECEIVED")
        chat.await("the results list") { ComposeTaps.texts(root).firstOrNull { it == screen.getString(R.string.chat_options_search_hint) } }
        ComposeTaps.type(root, "parcel")
        chat.await("no matches") { ComposeTaps.texts(root).firstOrNull { it == screen.getString(R.string.chat_options_search_no_matches) } }
    }
}
