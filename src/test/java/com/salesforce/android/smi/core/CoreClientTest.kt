/*
 * Runs a real CoreClient against a local messaging server and checks conversation behavior end to
 * end. It covers hidden pre-chat values joining the routing attributes, a missing required field
 * blocking creation, sent messages and replies arriving once each and in order on the entries
 * flow, paging in both directions, typing and read receipts, ending a session, and a first message
 * that creates its conversation. The server answers each end-user message with an agent entry
 * "Message N received: …", which the assertions rely on. Each test gets its own client, server and
 * IO scope; tearDown stops the client before it cancels the scope and closes the server.
 */
package com.salesforce.android.smi.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.messaging.MessagingServerStandIn

/** Pre-chat to a created conversation, a sent message and the reply on the conversation's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreClientTest {

    private val server = MessagingServerStandIn()
    /**
     * Passed to coreClient.start in the feed test and cancelled in tearDown, so work started there
     * ends with the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The server's base URL goes through its string form to become the java.net.URL that
     * CoreConfiguration takes.
     */
    private val coreClient = CoreClient.factory.create(
        RuntimeEnvironment.getApplication(),
        CoreConfiguration(URL(server.baseUrl.toString()), "org-1", "Driver_Support"),
    )

    @After
    fun tearDown() {
        coreClient.stop()
        scope.cancel()
        server.close()
    }

    /**
     * Builds a new list on each call, because the provider, the test and submitPreChat all write
     * into the fields (userInput, errorType).
     */
    private fun preChatFields() = listOf(
        PreChatField("Driver_Issue", required = true),
        PreChatField("Gig_Id", isHidden = true),
        PreChatField("Not_Known_To_App", isHidden = true),
    )

    @Test
    fun hiddenValuesFromTheAppGoWithTheNewConversation(): Unit = runBlocking {
        // The provider fills only Gig_Id, so Not_Known_To_App stays without input.
        coreClient.registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
            override suspend fun setValues(input: List<PreChatField>) =
                input.onEach { if (it.name == "Gig_Id") it.userInput = "gig-42" }
        })
        val conversationId = UUID.randomUUID()
        val fields = preChatFields().also { it[0].userInput = "Late pickup" }

        val result = coreClient.conversationClient(conversationId).submitPreChat(fields, submitHiddenPreChat = true)

        assertEquals(Result.Success(Unit), result)
        // Only fields with input reach the server: the visible one typed by the user and the
        // hidden one set by the provider.
        assertEquals(
            mapOf("Driver_Issue" to "Late pickup", "Gig_Id" to "gig-42"),
            server.conversation(conversationId)?.routingAttributes,
        )
    }

    @Test
    fun requiredFieldLeftEmptyIsRefused(): Unit = runBlocking {
        val conversationId = UUID.randomUUID()
        val fields = preChatFields()

        // Driver_Issue is required and has no input here, so the submission fails.
        val result = coreClient.conversationClient(conversationId).submitPreChat(fields, submitHiddenPreChat = true)

        assertTrue(result is Result.Error)
        assertEquals(PreChatErrorType.RequiredField, fields[0].errorType)
        // A refused pre-chat must not create the conversation on the server.
        assertNull(server.conversation(conversationId))
    }

    @Test
    fun sentMessagesAndRepliesShowInTheFeedOnceEachInOrder(): Unit = runBlocking {
        val conversation = coreClient.conversationClient(UUID.randomUUID())
        conversation.submitPreChat(emptyList(), submitHiddenPreChat = false)
        // UNDISPATCHED runs the collector at once on this thread up to its first suspension, so it
        // is listening before the client starts and the messages are sent; take(4) ends it after
        // two messages and their two replies.
        val received = async(start = CoroutineStart.UNDISPATCHED) { conversation.entries().take(4).toList() }
        // The client starts with the test's scope, which tearDown cancels.
        coreClient.start(scope)

        val sent = conversation.sendMessage("Where is the gate code?")
        assertTrue(sent is Result.Success)
        assertTrue(conversation.sendMessage("Thanks") is Result.Success)

        // Caps the wait for the four entries at 10 s, so a missing event fails the test instead of
        // hanging it.
        val feed = withTimeout(10_000) { received.await() }
        assertEquals(
            listOf("Where is the gate code?", "Message 1 received: Where is the gate code?", "Thanks", "Message 2 received: Thanks"),
            feed.map(::text),
        )
        // The sender flags alternate local and remote, and the first feed entry has the id the
        // first send returned, so the sent message and the feed entry are the same entry.
        assertEquals(listOf(true, false, true, false), feed.map { it.sender.isLocal })
        assertEquals((sent as Result.Success).data.entryId, feed[0].entryId)
        // The transcript prefixes end-user lines with "EndUser: ".
        assertTrue((conversation.retrieveTranscript() as Result.Success).data.bufferedReader().readText().contains("EndUser: Thanks"))
    }

    /**
     * Assumes every entry holds a text message; any other content fails the cast.
     */
    private fun text(entry: ConversationEntry) = (entry.getMessage()?.content as StaticContentFormat.TextFormat).text

    private fun texts(result: Result<List<ConversationEntry>>) = (result as Result.Success).data.map(::text)

    @Test
    fun entriesArePagedBackFromTheNewestAndForwardFromAnEntry(): Unit = runBlocking {
        val conversation = coreClient.conversationClient(UUID.randomUUID())
        conversation.submitPreChat(emptyList(), submitHiddenPreChat = false)
        // Three messages give six entries, each message followed by its reply.
        listOf("one", "two", "three").forEach { conversation.sendMessage(it) }

        // Descending with no timestamp starts at the newest entry, so the four returned are the
        // last two replies and their messages, newest first.
        val newest = conversation.queryConversationEntries(4, null, QueryDirection.Descending)
        assertEquals(listOf("Message 3 received: three", "three", "Message 2 received: two", "two"), texts(newest))
        val oldestShown = (newest as Result.Success).data.last().timestamp
        // Paging from the oldest shown timestamp returns only older entries, so the boundary entry
        // is not repeated and only the first message and its reply remain.
        val older = conversation.queryConversationEntries(4, oldestShown, QueryDirection.Descending)
        assertEquals(listOf("Message 1 received: one", "one"), texts(older))
        val first = (older as Result.Success).data.last().timestamp
        // Ascending from the first message's timestamp gives the two entries after it, without the
        // boundary entry itself.
        assertEquals(listOf("Message 1 received: one", "two"), texts(conversation.queryConversationEntries(2, first, QueryDirection.Ascending)))
        // Nothing is newer than the newest entry, and an empty page comes back as Result.Empty
        // rather than as an empty Success.
        assertEquals(Result.Empty, conversation.queryConversationEntries(4, newest.data.first().timestamp, QueryDirection.Ascending))
    }

    @Test
    fun typingAndReadReceiptsReachTheServiceAndAnEndedSessionTakesNoMessages(): Unit = runBlocking {
        val conversationId = UUID.randomUUID()
        val conversation = coreClient.conversationClient(conversationId)
        conversation.submitPreChat(emptyList(), submitHiddenPreChat = false)
        conversation.sendMessage("Hi")

        assertEquals(Result.Success(Unit), conversation.sendTypingEvent())
        // The server records a typing time above zero once the event arrives.
        assertTrue(server.conversation(conversationId)!!.userTypingAt > 0)
        // The newest entry is the reply to "Hi", so the receipt is sent for an agent entry.
        val reply = (conversation.queryConversationEntries(1, null, QueryDirection.Descending) as Result.Success).data.single()
        assertEquals(Result.Success(Unit), conversation.markAsRead(reply))
        assertEquals(setOf(reply.entryId), server.conversation(conversationId)!!.readEntryIds)

        assertEquals(Result.Success(Unit), conversation.endSession())
        // Once the session has ended, sending fails with an error result.
        assertTrue(conversation.sendMessage("Still there?") is Result.Error)
    }

    @Test
    fun deviceRegistersOnceAndAMessageToAConversationNotYetCreatedCreatesItFirst(): Unit = runBlocking {
        val conversationId = UUID.randomUUID()

        // No pre-chat comes before this send, so the first message has to create the conversation.
        assertTrue(coreClient.conversationClient(conversationId).sendMessage("Hello") is Result.Success)
        assertTrue(coreClient.conversationClient(conversationId).sendMessage("Hello again") is Result.Success)

        // Only the first two entries are compared: the first message and its reply.
        assertEquals(listOf("EndUser: Hello", "Agent: Message 1 received: Hello"),
            server.conversation(conversationId)?.entries?.take(2)?.map { "${it.senderRole}: ${it.text}" })
        // the device registered its capabilities once, before its first call
        assertEquals(listOf("FCM"), server.deviceRegistrations().values.toList())
        // The request log shows a single registration call across both conversation clients and
        // both sends.
        assertEquals(1, server.requests.count { it.endsWith("/registerDeviceCapabilities") })
    }
}
