package com.salesforce.android.smi.core

import org.robolectric.RuntimeEnvironment
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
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
import standin.messaging.MessagingServerStandIn

/** H8 pre-chat to a created conversation, H9 a sent message and the reply on the conversation's events. */
@RunWith(RobolectricTestRunner::class)
class CoreClientTest {

    private val server = MessagingServerStandIn()
    private val scope = CoroutineScope(Dispatchers.IO)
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

    private fun preChatFields() = listOf(
        PreChatField("Driver_Issue", required = true),
        PreChatField("Gig_Id", isHidden = true),
        PreChatField("Not_Known_To_App", isHidden = true),
    )

    @Test
    fun hiddenValuesFromTheAppGoWithTheNewConversation(): Unit = runBlocking {
        coreClient.registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
            override suspend fun setValues(input: List<PreChatField>) =
                input.onEach { if (it.name == "Gig_Id") it.userInput = "gig-42" }
        })
        val conversationId = UUID.randomUUID()
        val fields = preChatFields().also { it[0].userInput = "Late pickup" }

        val result = coreClient.conversationClient(conversationId).submitPreChat(fields, submitHiddenPreChat = true)

        assertEquals(Result.Success(Unit), result)
        assertEquals(
            mapOf("Driver_Issue" to "Late pickup", "Gig_Id" to "gig-42"),
            server.conversation(conversationId)?.routingAttributes,
        )
    }

    @Test
    fun requiredFieldLeftEmptyIsRefused(): Unit = runBlocking {
        val conversationId = UUID.randomUUID()
        val fields = preChatFields()

        val result = coreClient.conversationClient(conversationId).submitPreChat(fields, submitHiddenPreChat = true)

        assertTrue(result is Result.Error)
        assertEquals(PreChatErrorType.RequiredField, fields[0].errorType)
        assertNull(server.conversation(conversationId))
    }

    @Test
    fun sentMessagesAndRepliesArriveOnceEachInOrder(): Unit = runBlocking {
        val conversation = coreClient.conversationClient(UUID.randomUUID())
        conversation.submitPreChat(emptyList(), submitHiddenPreChat = false)
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            conversation.events().filter { it.type == "CONVERSATION_MESSAGE" }.take(4).toList()
        }
        coreClient.start(scope)

        assertTrue(conversation.sendMessage("Where is the gate code?") is Result.Success)
        assertTrue(conversation.sendMessage("Thanks") is Result.Success)

        val events = withTimeout(10_000) { received.await() }
        assertTrue(events[0].data.contains("Where is the gate code?") && events[0].data.contains("EndUser"))
        assertTrue(events[1].data.contains("Message 1 received: Where is the gate code?"))
        assertTrue(events[3].data.contains("Message 2 received: Thanks"))
        assertEquals(events.size, events.map { it.id }.distinct().size)
        assertTrue((conversation.retrieveTranscript() as Result.Success).data.contains("EndUser: Thanks"))
    }
}
