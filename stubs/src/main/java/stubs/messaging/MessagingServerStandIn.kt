/*
 * Stands for the in-app messaging service (its REST endpoints under iamessage/v1 and its
 * server-sent-events stream under eventrouter/v1/sse), which can't be had here. It serves on
 * 127.0.0.1 and keeps all state per run: the tokens it issued, the
 * conversations the app created, the entries the app sent and the events they caused. A message
 * the app sends is stored and answered by the stand-in's agent, who repeats what it read.
 * It serves with the JDK's built-in HTTP server (com.sun.net.httpserver).
 * The app reaches it through its setting (the URL it is given, e.g. R.string.salesforce_url).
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
) : AutoCloseable {

    class Token(val accessToken: String, val refreshToken: String, val deviceId: String, val expiresAt: Long)
    class Entry(val id: String, val senderRole: String, val senderName: String, val text: String, val timestamp: Long)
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
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val executor = Executors.newCachedThreadPool()
    private val host = InetAddress.getLoopbackAddress().hostAddress
    private val tokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, Token>()
    private val conversations = mutableMapOf<String, Conversation>()
    private val events = mutableListOf<Event>()
    private val deviceRegistrations = mutableMapOf<String, String>()
    private val eventIds = AtomicLong(0)
    private val tokenIds = AtomicLong(0)

    /** Every request the app made, in order ("METHOD path"). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** One answer: status, content type and body. */
    class MockResponse(private var code: Int = 200) {
        var contentType: String = "application/json"
        var body: String = ""
        fun setResponseCode(code: Int) = apply { this.code = code }
        fun setHeader(name: String, value: String) = apply { if (name == "Content-Type") contentType = value }
        fun setBody(body: String) = apply { this.body = body }
        fun send(exchange: HttpExchange) {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
    }

    /** What the handlers read of a request. */
    class RecordedRequest(val method: String, val requestUrl: HttpUrl, private val headers: Map<String, String>, val body: String) {
        fun getHeader(name: String): String? = headers[name.lowercase()]
    }

    init {
        server.executor = executor
        server.createContext("/") { exchange ->
            val request = RecordedRequest(
                exchange.requestMethod,
                "http://$host:${server.address.port}${exchange.requestURI}".toHttpUrl(),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                exchange.requestBody.readBytes().toString(Charsets.UTF_8),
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
        requests.add("$method ${url.encodedPath}")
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
        val old = refreshTokens.remove(json(body).str("refreshToken") ?: "") ?: return MockResponse().setResponseCode(401)
        tokens.remove(old.accessToken)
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
                "abstractMessage" to mapOf("messageType" to "StaticContentMessage", "id" to entry.id,
                    "staticContent" to mapOf("formatType" to "Text", "text" to entry.text)),
            ),
        ),
    )

    private fun conversationCall(method: String, rest: List<String>, body: String): MockResponse = synchronized(lock) {
        if (rest.isEmpty() && method == "POST") {
            val request = json(body)
            val id = request.str("conversationId") ?: return MockResponse().setResponseCode(400)
            if (request.str("channelAddressIdentifier").isNullOrEmpty()) return MockResponse().setResponseCode(400)
            val attributes = request.getAsJsonObject("routingAttributes")?.entrySet()
                ?.associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) } ?: emptyMap()
            val conversation = conversations.getOrPut(id) { Conversation(id, attributes) }
            addEvent(id, "CONVERSATION_ROUTING_RESULT", mapOf("conversationId" to id, "routingAttributes" to conversation.routingAttributes))
            return MockResponse().setResponseCode(201).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(mapOf("conversationId" to id, "status" to "Open")))
        }
        val conversation = conversations[rest.first()]
            ?: return MockResponse().setResponseCode(if (method == "POST") 403 else 404)
        when (rest.getOrNull(1)) {
            "message" -> {
                if (!conversation.open) return MockResponse().setResponseCode(409)
                val message = json(body).let { it.getAsJsonObject("message") ?: it }
                // the message's text format, as the wire names it or as the app's Message class holds it
                val text = (message.getAsJsonObject("staticContent") ?: message.getAsJsonObject("data"))?.str("text")
                    ?: return MockResponse().setResponseCode(400)
                val sent = Entry(message.str("id") ?: UUID.randomUUID().toString(), "EndUser", "", text, conversation.nextTimestamp())
                conversation.entries.add(sent)
                addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, sent))
                val count = conversation.entries.count { it.senderRole == "EndUser" }
                val reply = Entry(UUID.randomUUID().toString(), "Agent", "Support agent",
                    "Message $count received: $text", conversation.nextTimestamp())
                conversation.entries.add(reply)
                addEvent(conversation.id, "CONVERSATION_MESSAGE", entryMap(conversation.id, reply))
                MockResponse().setResponseCode(202).setHeader("Content-Type", "application/json")
                    .setBody(gson.toJson(mapOf("id" to sent.id)))
            }
            "transcript" -> MockResponse().setHeader("Content-Type", "text/plain").setBody(
                conversation.entries.joinToString("\n") { "${it.senderRole}: ${it.text}" }
            )
            "session" -> {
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
