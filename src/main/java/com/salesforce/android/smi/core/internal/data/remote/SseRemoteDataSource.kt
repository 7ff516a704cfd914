/*
 * Keeps one long-lived GET open on the event stream and parses its text lines into ServerSentEvent
 * values that it pushes into a shared flow. connect launches a loop on the IO dispatcher that
 * calls read again each time a response ends or fails. read builds each request from baseUrl,
 * organizationId and lastEventId, and it sets lastEventId before each emit, so the next request
 * asks to resume after that event.
 */
package com.salesforce.android.smi.core.internal.data.remote

import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the messaging service's server-sent-events stream (GET eventrouter/v1/sse) and hands every
 * event on through [events]. The stream is read in [job]; when the server ends a response the
 * source connects again, sending the id of the last event it read as Last-Event-Id, so no event is
 * read twice or lost. Cancelling [job] stops the stream.
 */
internal class SseRemoteDataSource(
    private val client: OkHttpClient,
    private val baseUrl: HttpUrl,
    private val organizationId: String,
    private val retryDelayMillis: Long = 1000,
) : RemoteEventSource {

    private val logger = Logger.getLogger(SseRemoteDataSource::class.java.name)
    /**
     * There is no replay, so an event emitted while nothing subscribes is dropped; once 64 events
     * are buffered for a slow subscriber, emit suspends the read loop.
     */
    private val mutableEvents = MutableSharedFlow<ServerSentEvent>(extraBufferCapacity = 64)

    override val events: SharedFlow<ServerSentEvent> = mutableEvents

    @Volatile
    var job: Job? = null
        private set

    @Volatile
    var lastEventId: String = "0"
        private set

    /**
     * Starts reading from [startAfterEventId] unless a stream is already running.
     */
    @Synchronized
    fun connect(scope: CoroutineScope, startAfterEventId: String): Job {
        // Because the method is synchronized, two calls can't start two loops; a job that has
        // finished or been cancelled is replaced by a new one.
        job?.takeIf { it.isActive }?.let { return it }
        lastEventId = startAfterEventId
        return scope.launch(Dispatchers.IO) {
            // A response that ends normally reconnects at once; an IOException, including one
            // thrown for a non-2xx status, waits retryDelayMillis first; any other exception ends
            // the loop.
            while (isActive) {
                try {
                    read()
                } catch (e: IOException) {
                    logger.log(Level.INFO, "SSE stream interrupted: ${e.message}")
                    delay(retryDelayMillis)
                }
            }
        }.also { job = it }
    }

    @OptIn(InternalCoroutinesApi::class)
    private suspend fun read() {
        val request = Request.Builder()
            .url(baseUrl.newBuilder().addPathSegments("eventrouter/v1/sse").build())
            .header("Accept", "text/event-stream")
            .header("X-Org-Id", organizationId)
            .header("Last-Event-Id", lastEventId)
            .build()
        val call = client.newCall(request)
        // The blocking execute and line reads don't see coroutine cancellation, so the call is
        // cancelled as soon as the job starts cancelling; the IOException this causes is caught,
        // and the delay that follows then throws and ends the loop.
        val handle = coroutineContext[Job]?.invokeOnCompletion(onCancelling = true) { call.cancel() }
        try {
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("SSE status ${response.code}")
            // With no body, read returns and the loop reconnects without any delay.
            val source = response.body?.source() ?: return
            var id: String? = null
            var type = "message"
            val data = StringBuilder()
            while (true) {
                // Null means the stream ended; an event still pending without its closing blank
                // line is not emitted.
                val line = source.readUtf8Line() ?: break
                when {
                    line.isEmpty() -> {
                        // A blank line ends one event; lines before it without data make none.
                        if (data.isNotEmpty()) {
                            id?.let { lastEventId = it }
                            mutableEvents.emit(ServerSentEvent(id, type, data.toString()))
                        }
                        id = null
                        type = "message"
                        data.setLength(0)
                    }
                    line.startsWith(":") -> Unit
                    else -> {
                        // Example: "data: a:b" gives the field data and the value "a:b"; a line
                        // without a colon is all field, with the value "". Fields other than id,
                        // event and data are ignored.
                        val field = line.substringBefore(':')
                        val value = line.substringAfter(':', "").removePrefix(" ")
                        when (field) {
                            "id" -> id = value
                            "event" -> type = value
                            "data" -> {
                                // Several data lines are joined by newlines, so "data: a" then
                                // "data: b" give a and b with a newline between them.
                                if (data.isNotEmpty()) data.append('\n')
                                data.append(value)
                            }
                        }
                    }
                }
            }
        }
        } finally {
            // Each read registers a new handler on the same job, so the handler is removed here on
            // every exit.
            handle?.dispose()
        }
    }
}
