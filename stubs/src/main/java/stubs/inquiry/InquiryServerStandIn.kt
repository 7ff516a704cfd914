// Stand-in for the identity-inquiry server (/api/internal/verify/v1/*) that the bundled inquiry part
// (com.jalrador.sdk2.inquiry) talks to. It runs in-process on the loopback interface, keeps per-run
// state (templates, inquiries, sessions) and moves each inquiry through the steps the app submits.
package stubs.inquiry

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * @param sessionLifetimeMs how long a session token is accepted after it was issued.
 * @param processingChecks how many checks an inquiry stays "pending" after its last step before the
 *   server marks it completed.
 */
class InquiryServerStandIn(
  private val sessionLifetimeMs: Long = 30 * 60 * 1000L,
  private val processingChecks: Int = 1,
) : Closeable {

  /**
   * A step of a template: its name, type and the fields its submission must carry; a "ui" step
   * describes to the client an input per field of [inputs] and a button.
   */
  data class Step(
    val name: String,
    val type: String,
    val requiredFields: List<String> = emptyList(),
    val inputs: List<String> = requiredFields,
  )

  private class InquiryRecord(val id: String, val steps: List<Step>) {
    var stepIndex = 0
    var status = "created"
    var checksLeft = 0
    val fields = LinkedHashMap<String, String>()
  }

  private class SessionRecord(val inquiryId: String, val issuedAt: Long) {
    @Volatile var cancelled = false
  }

  private val templates = ConcurrentHashMap<String, List<Step>>()
  private val inquiries = ConcurrentHashMap<String, InquiryRecord>()
  private val sessions = ConcurrentHashMap<String, SessionRecord>()
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

  init {
    server.createContext("/api/internal/verify/v1/") { exchange ->
      exchange.use { handle(it) }
    }
    server.start()
  }

  /** Base URL to hand to the app as the inquiry server endpoint. */
  val endpoint: String
    get() = "http://${server.address.hostString}:${server.address.port}/"

  fun registerTemplate(templateId: String, steps: List<Step>) {
    templates[templateId] = steps
  }

  fun inquiryStatus(inquiryId: String): String? = inquiries[inquiryId]?.status

  fun isSessionCancelled(token: String): Boolean = sessions[token.removePrefix("Bearer ")]?.cancelled == true

  override fun close() = server.stop(0)

  private fun handle(exchange: HttpExchange) {
    val path = exchange.requestURI.path.removePrefix("/api/internal/verify/v1/").trimEnd('/').split('/')
    val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { JSONObject(it) }
    val method = exchange.requestMethod
    when {
      method == "POST" && path == listOf("inquiries") -> createInquiry(exchange, body)
      method == "POST" && path == listOf("inquiry-sessions") -> createSession(exchange, body)
      method == "POST" && path == listOf("inquiry-sessions", "cancel") -> withSession(exchange, null) { session, _ ->
        session.cancelled = true
        send(exchange, 200, JSONObject().put("meta", JSONObject().put("cancelled", true)))
      }
      method == "GET" && path.size == 2 && path[0] == "inquiries" -> withSession(exchange, path[1]) { _, inquiry ->
        check(exchange, inquiry!!)
      }
      method == "POST" && path.size == 3 && path[0] == "inquiries" && path[2] == "transition" ->
        withSession(exchange, path[1]) { _, inquiry -> transition(exchange, inquiry!!, body) }
      method == "POST" && path.size == 3 && path[0] == "inquiries" && path[2] == "transition-back" ->
        withSession(exchange, path[1]) { _, inquiry -> transitionBack(exchange, inquiry!!, body) }
      else -> error(exchange, 404, "No route for $method ${exchange.requestURI.path}")
    }
  }

  private fun createInquiry(exchange: HttpExchange, body: JSONObject?) {
    val templateId = body?.optJSONObject("data")?.optJSONObject("attributes")?.optString("templateId").orEmpty()
    val steps = templates[templateId] ?: return error(exchange, 404, "Unknown template '$templateId'")
    val inquiry = InquiryRecord("inq_" + UUID.randomUUID().toString().replace("-", ""), steps)
    if (steps.isEmpty()) startProcessing(inquiry)
    inquiries[inquiry.id] = inquiry
    val token = issueSession(inquiry.id)
    send(exchange, 201, inquiryJson(inquiry).put("meta", JSONObject().put("sessionToken", token)))
  }

  private fun createSession(exchange: HttpExchange, body: JSONObject?) {
    val inquiryId = body?.optJSONObject("data")?.optJSONObject("attributes")?.optString("inquiryId").orEmpty()
    val inquiry = inquiries[inquiryId] ?: return error(exchange, 404, "Unknown inquiry '$inquiryId'")
    val deviceId = exchange.requestHeaders.getFirst("persona-device-id") ?: ("dev_" + UUID.randomUUID())
    exchange.responseHeaders.add("persona-device-id", deviceId)
    send(exchange, 201, inquiryJson(inquiry).put("meta", JSONObject().put("sessionToken", issueSession(inquiry.id))))
  }

  private fun check(exchange: HttpExchange, inquiry: InquiryRecord) {
    synchronized(inquiry) {
      if (inquiry.status == "pending" && --inquiry.checksLeft <= 0) inquiry.status = "completed"
      send(exchange, 200, inquiryJson(inquiry))
    }
  }

  private fun transition(exchange: HttpExchange, inquiry: InquiryRecord, body: JSONObject?) = synchronized(inquiry) {
    val step = inquiry.steps.getOrNull(inquiry.stepIndex)
    val fromStep = body?.optJSONObject("meta")?.optString("fromStep")
    if (step == null || inquiry.status != "created" || fromStep != step.name) {
      return@synchronized error(exchange, 409, "Inquiry is not at step '$fromStep'")
    }
    val submitted = body.optJSONObject("data")?.optJSONObject("attributes")?.optJSONObject("fields") ?: JSONObject()
    val missing = step.requiredFields.filter { submitted.optString(it).isBlank() }
    if (missing.isNotEmpty()) return@synchronized error(exchange, 422, "Missing required fields: ${missing.joinToString()}")
    submitted.keys().forEach { inquiry.fields[it] = submitted.getString(it) }
    inquiry.stepIndex++
    if (inquiry.stepIndex == inquiry.steps.size) startProcessing(inquiry)
    send(exchange, 200, inquiryJson(inquiry))
  }

  private fun transitionBack(exchange: HttpExchange, inquiry: InquiryRecord, body: JSONObject?) = synchronized(inquiry) {
    val fromStep = body?.optJSONObject("meta")?.optString("fromStep")
    if (inquiry.status != "created" || inquiry.stepIndex == 0 || inquiry.steps[inquiry.stepIndex].name != fromStep) {
      return@synchronized error(exchange, 409, "Can't go back from step '$fromStep'")
    }
    inquiry.stepIndex--
    send(exchange, 200, inquiryJson(inquiry))
  }

  private fun startProcessing(inquiry: InquiryRecord) {
    inquiry.status = "pending"
    inquiry.checksLeft = processingChecks
  }

  private fun issueSession(inquiryId: String): String =
    UUID.randomUUID().toString().also { sessions[it] = SessionRecord(inquiryId, System.currentTimeMillis()) }

  /** Runs [block] when the Authorization header holds a live session (of [inquiryId] when given). */
  private fun withSession(exchange: HttpExchange, inquiryId: String?, block: (SessionRecord, InquiryRecord?) -> Unit) {
    val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
    val session = token?.let { sessions[it] }
    val expired = session != null && System.currentTimeMillis() - session.issuedAt > sessionLifetimeMs
    when {
      session == null || session.cancelled || expired -> error(exchange, 401, "Session expired or invalid")
      inquiryId != null && session.inquiryId != inquiryId -> error(exchange, 403, "Session is for another inquiry")
      else -> block(session, inquiryId?.let { inquiries[it] })
    }
  }

  private fun inquiryJson(inquiry: InquiryRecord): JSONObject {
    val step = inquiry.steps.getOrNull(inquiry.stepIndex)
    val nextStep = when (inquiry.status) {
      "completed" -> JSONObject().put("type", "completed").put("name", "completed")
      "created" -> JSONObject().put("type", step!!.type).put("name", step.name).put("components", components(step))
      else -> null
    }
    val attributes = JSONObject()
      .put("status", inquiry.status)
      .put("pollingMode", if (inquiry.status == "pending") "blocking" else "none")
      .put("fields", JSONObject(inquiry.fields as Map<*, *>))
    nextStep?.let { attributes.put("nextStep", it) }
    return JSONObject().put("data", JSONObject().put("id", inquiry.id).put("attributes", attributes))
  }

  private fun components(step: Step): JSONArray = JSONArray().apply {
    step.inputs.forEach { put(JSONObject().put("type", "input_text").put("name", it).put("label", it)) }
    if (step.type == "ui") put(JSONObject().put("type", "button").put("name", "continue").put("label", "Continue"))
  }

  private fun error(exchange: HttpExchange, code: Int, title: String) =
    send(exchange, code, JSONObject().put("errors", JSONArray().put(JSONObject().put("title", title))))

  private fun send(exchange: HttpExchange, code: Int, json: JSONObject) {
    val bytes = json.toString().toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(code, bytes.size.toLong())
    exchange.responseBody.write(bytes)
  }
}
