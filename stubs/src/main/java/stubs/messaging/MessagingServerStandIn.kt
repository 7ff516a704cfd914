/*
 * Stands for the in-app messaging service (its REST endpoints under iamessage/v1 and its
 * server-sent-events stream under eventrouter/v1/sse), which can't be had here. It serves on
 * 127.0.0.1 and keeps all state per run: the tokens it issued, the
 * conversations the app created, the entries the app sent and the events they caused. A message
 * the app sends is stored and answered by the stand-in's agent, who repeats what it read.
 * It serves with the JDK's built-in HTTP server (com.sun.net.httpserver).
 * The app reaches it through its setting (the URL it is given, e.g. R.string.salesforce_url): a
 * stand-in made with [port] from that setting listens where the app's setting points.
 * It also serves the deployment's configuration (the hidden pre-chat fields a test gives it),
 * files the app uploads, and the agent's joining, typing and leaving.
 */
package stubs.messaging

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class MessagingServerStandIn(
    /** Lifetime of the access tokens it issues. */
    private val tokenLifetimeSeconds: Long = 3600,
    /** The loopback port to listen on; 0 takes a free one. */
    port: Int = 0,
) : AutoCloseable {

    class Token(val accessToken: String, val refreshToken: String, val deviceId: String, val expiresAt: Long)
    class Entry(val id: String, val senderRole: String, val senderName: String, val text: String, val timestamp: Long, val file: StoredFile? = null, val options: List<String> = emptyList(), val formInputs: List<String> = emptyList())
    class StoredFile(val id: String, val name: String, val mimeType: String, val bytes: ByteArray)
    class Conversation(val id: String, val routingAttributes: Map<String, String>, val entries: MutableList<Entry> = mutableListOf(), var open: Boolean = true) {
        /** Entries the app said it read. */
        val readEntryIds: MutableSet<String> = mutableSetOf()

        /** When the app last said its user is typing (0: never). */
        var userTypingAt: Long = 0

        /** Entry times are the clock's, made strictly increasing so each entry has its own place in the order. */
        fun nextTimestamp(): Long = maxOf(System.currentTimeMillis(), (entries.lastOrNull()?.timestamp ?: 0) + 1)
    }
    class Event(val id: Long, val conversationId: String, val type: String, val data: String)

    private val gson = Gson()
    private val lock = Object()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor = Executors.newCachedThreadPool()
    private val host = InetAddress.getLoopbackAddress().hostAddress
    private val tokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, Token>()
    private val conversations = mutableMapOf<String, Conversation>()
    private val events = mutableListOf<Event>()
    private val deviceRegistrations = mutableMapOf<String, String>()
    private val eventIds = AtomicLong(0)
    private val tokenIds = AtomicLong(0)

    /** The deployment's hidden pre-chat fields, by name, as its configuration lists them. */
    @Volatile
    var hiddenPreChatFields: List<String> = emptyList()

    /** The deployment's pre-chat fields the user fills (each required), by name. */
    @Volatile
    var preChatFields: List<String> = emptyList()

    /** The agent's name, as it joins the conversations created from now on. */
    @Volatile
    var agentName: String = "Support agent"

    /** The quick replies the agent offers after each answer (none when empty). */
    @Volatile
    var quickReplies: List<String> = emptyList()

    /** The labels of the (required) text inputs of a form the agent sends after each answer (none when empty). */
    @Volatile
    var formInputs: List<String> = emptyList()

    /** A file the agent sends after each answer (each time as a new file of its own id; none when null). */
    @Volatile
    var agentFile: StoredFile? = null

    private val requestLog: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Every request the app made, in order ("METHOD path"): a copy, safe to read while the server's threads add. */
    val requests: List<String> get() = synchronized(requestLog) { requestLog.toList() }

    /** One answer: status, content type and body. */
    class MockResponse(private var code: Int = 200) {
        var contentType: String = "application/json"
        var body: String = ""
        private var rawBody: ByteArray? = null
        fun setResponseCode(code: Int) = apply { this.code = code }
        fun setHeader(name: String, value: String) = apply { if (name == "Content-Type") contentType = value }
        fun setBody(body: String) = apply { this.body = body }
        fun setBody(bytes: ByteArray) = apply { rawBody = bytes }
        fun send(exchange: HttpExchange) {
            val bytes = rawBody ?: body.toByteArray()
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
    }

    /** What the handlers read of a request. */
    class RecordedRequest(val method: String, val requestUrl: HttpUrl, private val headers: Map<String, String>, val bodyBytes: ByteArray) {
        val body: String get() = bodyBytes.toString(Charsets.UTF_8)
        fun getHeader(name: String): String? = headers[name.lowercase()]
    }

    init {
        server.executor = executor
        server.createContext("/") { exchange ->
            val request = RecordedRequest(
                exchange.requestMethod,
                "http://$host:${server.address.port}${exchange.requestURI}".toHttpUrl(),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                exchange.requestBody.readBytes(),
            )
            try {
                handle(request).send(exchange)
            } catch (e: Exception) {
                MockResponse(500).setBody(e.toString()).send(exchange)
            }
        }
        server.start()
    }

    /** The base URL to give the app (ends with '/'). */
    val baseUrl: HttpUrl get() = "http://$host:${server.address.port}/".toHttpUrl()

    fun conversation(id: UUID): Conversation? = synchronized(lock) { conversations[id.toString()] }

    /** The ids of the conversations the app created, oldest first. */
    fun conversationIds(): List<String> = synchronized(lock) { conversations.keys.toList() }

    /** The push provider each device registered its capabilities with. */
    fun deviceRegistrations(): Map<String, String> = synchronized(lock) { deviceRegistrations.toMap() }

    /** Ends every issued token now, as the service does when a token runs out. */
    fun expireAllTokens() = synchronized(lock) {
        tokens.replaceAll { _, t -> Token(t.accessToken, t.refreshToken, t.deviceId, 0) }
    }

    override fun close() {
        synchronized(lock) { lock.notifyAll() }
        server.stop(0)
        executor.shutdownNow()
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val segments = url.pathSegments
        val method = request.method
        requestLog.add("$method ${url.encodedPath}")
        val body = request.body
        return when {
            segments.take(4) == listOf("iamessage", "v1", "authorization", "unauthenticated") -> issueToken(body)
            segments.take(4) == listOf("iamessage", "v1", "authorization", "renewToken") -> renewToken(body)
            else -> {
                val token = bearer(request) ?: return MockResponse().setResponseCode(401)
                when {
                    segments.take(2) == listOf("eventrouter", "v1") -> events(request, token)
                    segments == listOf("iamessage", "v1", "device", "registerDeviceCapabilities") -> synchronized(lock) {
                        val provider = json(body).str("pushServiceProvider") ?: return MockResponse().setResponseCode(400)
                        deviceRegistrations[token.deviceId] = provider
                        MockResponse().setResponseCode(202)
                    }
                    segments == listOf("iamessage", "v1", "configuration") -> configuration()
                    segments.take(3) == listOf("iamessage", "v1", "conversation") && segments.getOrNull(4) == "file" ->
                        fileCall(request, segments[3], segments.getOrNull(5))
                    segments.take(3) == listOf("iamessage", "v1", "conversation") -> conversationCall(method, segments.drop(3), body)
                    segments.take(4) == listOf("iamessage", "v1", "queries", "conversation") && segments.getOrNull(5) == "entries" ->
                        entries(segments[4], body)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    private fun json(body: String): JsonObject =
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun jwt(deviceId: String, issuedAt: Long, expiresAt: Long): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val payload = enc.encodeToString(
            gson.toJson(mapOf("sub" to deviceId, "iat" to issuedAt, "exp" to expiresAt, "jti" to tokenIds.incrementAndGet())).toByteArray()
        )
        return "$header.$payload."
    }

    private fun newToken(deviceId: String): Token {
        val iat = now()
        val token = Token(jwt(deviceId, iat, iat + tokenLifetimeSeconds), UUID.randomUUID().toString(), deviceId, iat + tokenLifetimeSeconds)
        tokens[token.accessToken] = token
        refreshTokens[token.refreshToken] = token
        return token
    }

    private fun tokenResponse(token: Token) = MockResponse().setHeader("Content-Type", "application/json").setBody(
        gson.toJson(mapOf("accessToken" to token.accessToken, "refreshToken" to token.refreshToken, "lastEventId" to eventIds.get().toString()))
    )

    private fun issueToken(body: String): MockResponse = synchronized(lock) {
        val request = json(body)
        val deviceId = request.str("deviceId")
        if (request.str("orgId").isNullOrEmpty() || request.str("esDeveloperName").isNullOrEmpty() || deviceId.isNullOrEmpty()) {
            return MockResponse().setResponseCode(400)
        }
        tokenResponse(newToken(deviceId))
    }

    private fun renewToken(body: String): MockResponse = synchronized(lock) {
        // the refresh token is used once; the access token it came with stays good until its own expiry
        val old = refreshTokens.remove(json(body).str("refreshToken") ?: "") ?: return MockResponse().setResponseCode(401)
        tokenResponse(newToken(old.deviceId))
    }

    private fun bearer(request: RecordedRequest): Token? = synchronized(lock) {
        val value = request.getHeader("Authorization")?.removePrefix("Bearer ") ?: return null
        tokens[value]?.takeIf { it.expiresAt > now() }
    }

    private fun addEvent(conversationId: String, type: String, data: Map<String, Any?>) {
        events.add(Event(eventIds.incrementAndGet(), conversationId, type, gson.toJson(data)))
        lock.notifyAll()
    }

    private fun entryMap(conversationId: String, entry: Entry) = mapOf(
        "conversationId" to conversationId,
        "conversationEntry" to mapOf(
            "identifier" to entry.id,
            "entryType" to "Message",
            "sender" to mapOf("role" to entry.senderRole, "displayName" to entry.senderName),
            "transcriptedTimestamp" to entry.timestamp,
            "entryPayload" to mapOf(
                "entryType" to "Message",
                "abstractMessage" to if (entry.formInputs.isNotEmpty()) mapOf("messageType" to "FormMessage", "id" to entry.id,
                    "form" to mapOf("formatType" to "Inputs", "title" to entry.text, "inputs" to entry.formInputs.mapIndexed { i, label ->
                        mapOf("id" to "${entry.id}-$i", "label" to label, "required" to true)
                    })) else if (entry.options.isNotEmpty()) mapOf("messageType" to "ChoicesMessage", "id" to entry.id,
                    "choices" to mapOf("formatType" to "QuickReplies", "optionItems" to entry.options.mapIndexed { i, title ->
                        mapOf("optionId" to "${entry.id}-$i", "titleItem" to mapOf("title" to title))
                    })) else mapOf("messageType" to "StaticContentMessage", "id" to entry.id,
                    "staticContent" to (entry.file?.let { file ->
                        mapOf("formatType" to "Attachments", "text" to entry.text.ifEmpty { null }, "attachments" to listOf(mapOf(
                            "id" to file.id, "name" to file.name, "mimeType" to file.mimeType,
                            "url" to baseUrl.newBuilder().addPathSegments("iamessage/v1/conversation/$conversationId/file/${file.id}").build().toString(),
                        )))
                    } ?: mapOf("formatType" to "Text", "text" to entry.text))),
            ),
        ),
    )

    /** A participant joining ("add") or leaving ("remove") [conversationId], as a system entry. */
    private fun participantChanged(conversationId: String, operation: String, role: String, name: String) =
        addEvent(conversationId, "CONVERSATION_PARTICIPANT_CHANGED", mapOf(
            "conversationId" to conversationId,
            "conversationEntry" to mapOf(
                "identifier" to UUID.randomUUID().toString(),
                "entryType" to "ParticipantChanged",
                "sender" to mapOf("role" to "System", "displayName" to ""),
                "transcriptedTimestamp" to System.currentTimeMillis(),
                "entryPayload" to mapOf("entryType" to "ParticipantChanged", "entries" to listOf(mapOf(
                    "operation" to operation, "displayName" to name, "participant" to mapOf("role" to role, "subject" to name),
                ))),
            ),
        ))

    /** The agent typing (started or stopped) in [conversationId]. */
    private fun agentTyping(conversationId: String, started: Boolean) =
        addEvent(conversationId, if (started) "CONVERSATION_TYPING_STARTED_INDICATOR" else "CONVERSATION_TYPING_STOPPED_INDICATOR", mapOf(
            "conversationId" to conversationId,
            "conversationEntry" to mapOf(
                "identifier" to UUID.randomUUID().toString(),
                "entryType" to if (started) "TypingStartedIndicator" else "TypingStoppedIndicator",
                "sender" to mapOf("role" to "Agent", "subject" to agentName, "displayName" to agentName),
                "transcriptedTimestamp" to System.currentTimeMillis(),
            ),
        ))

    /** The agent answers what it read, typing first. */
    private fun agentReply(conversation: Conversation, text: String) {
        agentTyping(conversation.id, true)
        val reply = Entry(UUID.randomUUID().toString(), "Agent", agentName, text, conversation.nextTimestamp())
        conversation.entries.add(reply)
        addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, reply))
        if (quickReplies.isNotEmpty()) {
            val offer = Entry(UUID.randomUUID().toString(), "Agent", agentName, "", conversation.nextTimestamp(), options = quickReplies)
            conversation.entries.add(offer)
            addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, offer))
        }
        if (formInputs.isNotEmpty()) {
            val form = Entry(UUID.randomUUID().toString(), "Agent", agentName, "Form ${conversation.entries.count { it.formInputs.isNotEmpty() } + 1}", conversation.nextTimestamp(), formInputs = formInputs)
            conversation.entries.add(form)
            addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, form))
        }
        agentFile?.let { file ->
            val sent = Entry(UUID.randomUUID().toString(), "Agent", agentName, "", conversation.nextTimestamp(),
                StoredFile(UUID.randomUUID().toString(), file.name, file.mimeType, file.bytes))
            conversation.entries.add(sent)
            addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, sent))
        }
        agentTyping(conversation.id, false)
    }

    /** The deployment's configuration: one pre-chat form with the fields and hidden fields a test set. */
    private fun configuration(): MockResponse = MockResponse().setHeader("Content-Type", "application/json").setBody(
        gson.toJson(mapOf(
            "embeddedServiceConfig" to mapOf("forms" to listOf(mapOf(
                "formFields" to preChatFields.mapIndexed { i, name -> mapOf("name" to name, "order" to i, "required" to true, "maxLength" to 255) },
                "hiddenFormFields" to hiddenPreChatFields.mapIndexed { i, name -> mapOf("name" to name, "order" to i) },
            ))),
            "timestamp" to System.currentTimeMillis(),
        ))
    )

    /**
     * POST: a file the app uploads (multipart: "messageEntry" JSON and "file"), stored and answered
     * by the agent; GET .../file/{id}: the stored file.
     */
    private fun fileCall(request: RecordedRequest, conversationId: String, fileId: String?): MockResponse = synchronized(lock) {
        val conversation = conversations[conversationId] ?: return MockResponse().setResponseCode(if (request.method == "POST") 403 else 404)
        if (request.method == "GET") {
            val file = conversation.entries.mapNotNull { it.file }.firstOrNull { it.id == fileId } ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", file.mimeType).setBody(file.bytes)
        }
        if (!conversation.open) return MockResponse().setResponseCode(409)
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: return MockResponse().setResponseCode(400)
        val parts = multipart(request.bodyBytes, boundary)
        val entry = parts["messageEntry"]?.let { json(String(it.second, Charsets.UTF_8)) } ?: return MockResponse().setResponseCode(400)
        val (fileName, bytes) = parts["file"] ?: return MockResponse().setResponseCode(400)
        val id = entry.str("id") ?: UUID.randomUUID().toString()
        val file = StoredFile(id, entry.str("fileName") ?: fileName ?: "file", entry.str("mimeType") ?: "application/octet-stream", bytes)
        val sent = Entry(id, "EndUser", "", "", conversation.nextTimestamp(), file)
        conversation.entries.add(sent)
        addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, sent))
        agentReply(conversation, "File ${conversation.entries.count { it.file != null }} received: ${file.name} (${bytes.size} bytes)")
        MockResponse().setResponseCode(202).setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf("id" to id)))
    }

    /** The parts of a multipart body by name: the part's file name (if any) and its bytes. */
    private fun multipart(body: ByteArray, boundary: String): Map<String, Pair<String?, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = part.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            name to (fileName to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun conversationCall(method: String, rest: List<String>, body: String): MockResponse = synchronized(lock) {
        if (rest.isEmpty() && method == "POST") {
            val request = json(body)
            val id = request.str("conversationId") ?: return MockResponse().setResponseCode(400)
            if (request.str("channelAddressIdentifier").isNullOrEmpty()) return MockResponse().setResponseCode(400)
            val attributes = request.getAsJsonObject("routingAttributes")?.entrySet()
                ?.associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) } ?: emptyMap()
            val created = !conversations.containsKey(id)
            val conversation = conversations.getOrPut(id) { Conversation(id, attributes) }
            addEvent(id, "CONVERSATION_ROUTING_RESULT", mapOf("conversationId" to id, "routingAttributes" to conversation.routingAttributes))
            if (created) participantChanged(id, "add", "Agent", agentName)
            return MockResponse().setResponseCode(201).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(mapOf("conversationId" to id, "status" to "Open")))
        }
        val conversation = conversations[rest.first()]
            ?: return MockResponse().setResponseCode(if (method == "POST") 403 else 404)
        when (rest.getOrNull(1)) {
            "message" -> {
                if (!conversation.open) return MockResponse().setResponseCode(409)
                val message = json(body).let { it.getAsJsonObject("message") ?: it }
                // the message's text format, as the wire names it or as the app's Message class holds it;
                // a choice made: the titles of the options chosen; a form filled: each input's label and value
                val content = message.getAsJsonObject("staticContent") ?: message.getAsJsonObject("data")
                val text = content?.str("text") ?: content?.getAsJsonArray("selectedOptions")?.takeIf { it.size() > 0 }
                    ?.joinToString(", ") { it.asJsonObject.getAsJsonObject("titleItem")?.str("title") ?: "" }
                    ?: content?.getAsJsonArray("formInputs")?.takeIf { it.size() > 0 }?.joinToString(", ") { section ->
                        val input = section.asJsonObject.getAsJsonObject("input")
                        "${input?.getAsJsonObject("label")?.str("title")}: ${input?.str("value")}"
                    }
                    ?: return MockResponse().setResponseCode(400)
                val sent = Entry(message.str("id") ?: UUID.randomUUID().toString(), "EndUser", "", text, conversation.nextTimestamp())
                conversation.entries.add(sent)
                addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, sent))
                val count = conversation.entries.count { it.senderRole == "EndUser" && it.file == null }
                agentReply(conversation, "Message $count received: $text")
                MockResponse().setResponseCode(202).setHeader("Content-Type", "application/json")
                    .setBody(gson.toJson(mapOf("id" to sent.id)))
            }
            "transcript" -> MockResponse().setHeader("Content-Type", "text/plain").setBody(
                conversation.entries.joinToString("\n") { "${it.senderRole}: ${it.text}" }
            )
            "session" -> {
                if (conversation.open) participantChanged(conversation.id, "remove", "Agent", agentName)
                conversation.open = false
                addEvent(conversation.id, "CONVERSATION_CLOSE_CONVERSATION", mapOf("conversationId" to conversation.id))
                MockResponse().setResponseCode(200)
            }
            "entry" -> {
                if (json(body).str("entryType") != "TypingStartedIndicator") return MockResponse().setResponseCode(400)
                conversation.userTypingAt = System.currentTimeMillis()
                addEvent(conversation.id, "CONVERSATION_TYPING_STARTED_INDICATOR", mapOf("conversationId" to conversation.id, "role" to "EndUser"))
                MockResponse().setResponseCode(202)
            }
            "readAcknowledgeEntry" -> {
                val entryId = json(body).str("conversationEntryId")
                if (conversation.entries.none { it.id == entryId }) return MockResponse().setResponseCode(400)
                conversation.readEntryIds.add(entryId!!)
                addEvent(conversation.id, "CONVERSATION_READ_ACKNOWLEDGEMENT", mapOf("conversationId" to conversation.id, "conversationEntryId" to entryId))
                MockResponse().setResponseCode(202)
            }
            "deliveryAcknowledgeEntries" -> MockResponse().setResponseCode(202)
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * One page of entries: at most "limit", before "timestamp" newest first (Descending, the
     * newest when no timestamp), or after it oldest first (Ascending).
     */
    private fun entries(conversationId: String, body: String): MockResponse = synchronized(lock) {
        val conversation = conversations[conversationId] ?: return MockResponse().setResponseCode(404)
        val query = json(body)
        val limit = query.get("limit")?.asInt ?: 20
        val timestamp = query.get("timestamp")?.takeIf { !it.isJsonNull }?.asLong
        val page = if (query.str("direction") == "Ascending") {
            conversation.entries.filter { timestamp == null || it.timestamp > timestamp }.take(limit)
        } else {
            conversation.entries.filter { timestamp == null || it.timestamp < timestamp }.takeLast(limit).reversed()
        }
        MockResponse().setHeader("Content-Type", "application/json").setBody(
            gson.toJson(mapOf("conversationEntries" to page.map { entryMap(conversationId, it)["conversationEntry"] }))
        )
    }

    /**
     * Answers with the events after Last-Event-Id, waiting up to 2 s for one, then ends the
     * response; the client reconnects with the last id it read.
     */
    private fun events(request: RecordedRequest, token: Token): MockResponse = synchronized(lock) {
        val after = request.getHeader("Last-Event-Id")?.toLongOrNull() ?: 0
        val deadline = System.currentTimeMillis() + 2000
        var pending = events.filter { it.id > after }
        while (pending.isEmpty() && System.currentTimeMillis() < deadline) {
            lock.wait(deadline - System.currentTimeMillis())
            pending = events.filter { it.id > after }
        }
        MockResponse().setHeader("Content-Type", "text/event-stream").setBody(
            pending.joinToString("") { "id: ${it.id}\nevent: ${it.type}\ndata: ${it.data}\n\n" }
        )
    }
}
