package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * A throttled version of [ConversationClient].
 */
class ThrottledConversationClient private constructor(private val conversationApi: ConversationClient) {

    private val sendReplyThrottle = Throttle.create<OptionItem, Result<ConversationEntry>>(100L) {
        conversationApi.sendReply(it)
    }

    private val sendMessageThrottle = Throttle.create<String, Result<ConversationEntry>>(100L) {
        conversationApi.sendMessage(it)
    }

    private val sendFormThrottle = Throttle.create<Message.FormMessage, Result<ConversationEntry>>(100L) {
        conversationApi.sendForm(it)
    }

    /**
     * Transcript retrieval takes no input, so Unit serves as the throttle argument.
     */
    private val retrieveTranscriptThrottle = Throttle.create<Unit, Result<InputStream>>(100L) {
        conversationApi.retrieveTranscript()
    }

    /**
     * Sends all [uris] to the current conversation.
     *
     * @param context a context used to resolve the [uris]
     * @param uris a list of [Uri]s pointing to the attachments
     *
     * @return a [Result] holding the result of sending each attachment.
     */
    suspend fun sendAttachments(context: Context, uris: List<Uri>): Result<List<Result<ConversationEntry>>> =
        sendAttachmentsThrottle.execute(context to uris)

    /**
     * A [Throttle] that will be used specifically for sending attachments asynchronously.
     */
    private val sendAttachmentsThrottle = Throttle.create<Pair<Context, List<Uri>>, Result<List<Result<ConversationEntry>>>>(100L) { (context, uris) ->
        Result.Success(
            data = withContext(Dispatchers.Main) {
                // Each uri is sent in its own coroutine; awaitAll keeps results in the order of
                // uris, and an empty list yields Success with an empty list.
                uris.map {
                    async { startSendAttachment(context, uri = it) }
                }.awaitAll()
            }
        )
    }

    /**
     * A helper function that will be called to execute sending of an attachment.
     *
     * Files whose type contains "PDF" are sent as PDFs, all others as plain files.
     *
     * @param context a context used to resolve the [uri]
     * @param uri indicating the resource to send
     */
    private suspend fun startSendAttachment(context: Context, uri: Uri): Result<ConversationEntry> = withContext(Dispatchers.IO) {
        // A uri that cannot be resolved becomes an Error entry in the list instead of failing the
        // whole batch.
        when (val file = context.uriToFile(uri)) {
            null -> Result.Error(Exception("File not found"))
            else -> {
                // Type matching is case-insensitive and by substring; an unknown type (null) is
                // reported as "File not found", like a missing file.
                when (fileType(file)?.uppercase()?.contains("PDF")) {
                    true -> conversationApi.sendPdf(file = file)
                    false -> conversationApi.sendFile(file = file)
                    null -> Result.Error(Exception("File not found"))
                }
            }
        }
    }

    suspend fun sendReply(reply: OptionItem): Result<ConversationEntry> = sendReplyThrottle.execute(reply)

    suspend fun sendMessage(message: String): Result<ConversationEntry> = sendMessageThrottle.execute(message)

    suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry> = sendFormThrottle.execute(form)

    suspend fun retrieveTranscript(): Result<InputStream> = retrieveTranscriptThrottle.execute(Unit)

    private val retryEntryThrottle = Throttle.create<Pair<ConversationEntry, RemoteConfiguration?>, Result<ConversationEntry>>(100L) { (entry, config) ->
        when (config) {
            // A null config falls through the elvis to the single-argument retryEntry, as does a
            // null result from the two-argument call.
            null -> null
            else -> conversationApi.retryEntry(entry, config)
        } ?: conversationApi.retryEntry(entry)
    }

    /**
     * Leaving config as null selects the single-argument retry.
     */
    suspend fun retryEntry(entry: ConversationEntry, config: RemoteConfiguration? = null): Result<ConversationEntry> = retryEntryThrottle.execute(entry to config)

    /**
     * The constructor is private, so instances are obtained only through this holder.
     */
    companion object : SingletonHolder<ThrottledConversationClient, ConversationClient>({ ThrottledConversationClient(it) })
}
