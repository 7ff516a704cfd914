// Stand-in for the identity-inquiry server (/api/internal/verify/v1/*) that the bundled inquiry SDK
// (com.jalrador.sdk2.inquiry) talks to. It runs in-process on the loopback interface, keeps per-run
// state (templates, inquiries, sessions) and moves each inquiry through the steps the app submits.
package stubs.inquiry

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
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
   * describes to the client an input per field of [inputs] and a button. A "document" step asks for
   * a document of its name's kind with 1 to [fileLimit] files, kept under the field of its name. A
   * "selfie" step asks for a JPEG picture of each of its [poses] ("center", "left", "right"), sent with
   * its transition. A "government_id" step accepts an ID of one of the classes of [ids] ("dl", "pp" …),
   * each with the sides ("front", "back" …) whose JPEG pictures its transition must carry (and what the
   * app read from a side, kept as sent); with [autoClassification] (the capture rules of its front,
   * e.g. "barcode_pdf417") the app tells the class from the ID's front. A "ui" step also describes
   * its other [components] (a date, an address, a signature, a passport-chip scan …), whose values
   * its submission carries as the app sends them.
   */
  data class Step(
    val name: String,
    val type: String,
    val requiredFields: List<String> = emptyList(),
    val inputs: List<String> = requiredFields,
    val fileLimit: Int = 0,
    val poses: List<String> = emptyList(),
    val ids: Map<String, List<String>> = emptyMap(),
    val components: List<Component> = emptyList(),
    val autoClassification: List<String>? = null,
  )

  /** A component of a "ui" step: its type ("input_date", "esignature" …), its field, its label and attributes. */
  data class Component(val type: String, val name: String, val label: String = name, val attributes: Map<String, Any?> = emptyMap())

  /**
   * A government ID submitted with its step: its class, side -> (capture method, JPEG), and side ->
   * (format, raw text) of what the app read from a side ("pdf417", "mrz").
   */
  class GovernmentId(val idClass: String, val sides: Map<String, Pair<String, ByteArray>>, val extractions: Map<String, Pair<String, String>>)

  private class DocumentRecord(val id: String, val inquiryId: String, val fieldKey: String, val fileLimit: Int) {
    val files = LinkedHashMap<String, Pair<String, ByteArray>>()
  }

  private class InquiryRecord(val id: String, val steps: List<Step>) {
    var stepIndex = 0
    var status = "created"
    var checksLeft = 0
    val fields = LinkedHashMap<String, String>()
    /** The selfie pictures submitted: pose -> (capture method, JPEG). */
    val selfies = LinkedHashMap<String, Pair<String, ByteArray>>()
    var governmentId: GovernmentId? = null
  }

  private class SessionRecord(val inquiryId: String, val issuedAt: Long) {
    @Volatile var cancelled = false
  }

  private val templates = ConcurrentHashMap<String, List<Step>>()
  private val inquiries = ConcurrentHashMap<String, InquiryRecord>()
  private val sessions = ConcurrentHashMap<String, SessionRecord>()
  private val documents = ConcurrentHashMap<String, DocumentRecord>()
  private val server = com.talrador.drive.android.stubs.backend.BackendStandIn.bindOnFreshPort { HttpServer.create(it, 0) }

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

  /** The names and contents of the files of the inquiry's document kept under [fieldKey]. */
  fun documentFiles(inquiryId: String, fieldKey: String): Map<String, String> =
    documents.values.filter { it.inquiryId == inquiryId && it.fieldKey == fieldKey }
      .flatMap { it.files.values }.associate { (name, bytes) -> name to bytes.decodeToString() }

  /** The inquiry's collected fields (a document step's field holds its document's id). */
  /** The selfie pictures an inquiry's selfie step was submitted with: pose -> (capture method, JPEG). */
  fun selfies(inquiryId: String): Map<String, Pair<String, ByteArray>> = inquiries[inquiryId]?.selfies.orEmpty()

  /** The government ID an inquiry's government-ID step was submitted with. */
  fun governmentId(inquiryId: String): GovernmentId? = inquiries[inquiryId]?.governmentId

  fun inquiryFields(inquiryId: String): Map<String, String> = inquiries[inquiryId]?.fields.orEmpty()

  fun isSessionCancelled(token: String): Boolean = sessions[token.removePrefix("Bearer ")]?.cancelled == true

  override fun close() = server.stop(0)

  private fun handle(exchange: HttpExchange) {
    val path = exchange.requestURI.path.removePrefix("/api/internal/verify/v1/").trimEnd('/').split('/')
    val bytes = exchange.requestBody.readBytes()
    val multipart = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/form-data")
    val body = if (multipart) null else bytes.decodeToString().takeIf { it.isNotBlank() }?.let { JSONObject(it) }
    val method = exchange.requestMethod
    when {
      method == "POST" && path == listOf("documents") -> withSession(exchange, null) { session, _ ->
        createDocument(exchange, session, body)
      }
      method == "POST" && path == listOf("document-files") && multipart -> withSession(exchange, null) { session, _ ->
        uploadFile(exchange, session, parts(exchange, bytes))
      }
      method == "DELETE" && path.size == 2 && path[0] == "document-files" -> withSession(exchange, null) { session, _ ->
        val document = documents.values.firstOrNull { it.inquiryId == session.inquiryId && path[1] in it.files }
          ?: return@withSession error(exchange, 404, "Unknown document file '${path[1]}'")
        synchronized(document) { document.files.remove(path[1]) }
        exchange.sendResponseHeaders(204, -1)
      }
      method == "POST" && path == listOf("inquiries") -> createInquiry(exchange, body)
      method == "POST" && path == listOf("inquiry-sessions") -> createSession(exchange, body)
      method == "POST" && path == listOf("inquiry-sessions", "cancel") -> withSession(exchange, null) { session, _ ->
        session.cancelled = true
        send(exchange, 200, JSONObject().put("meta", JSONObject().put("cancelled", true)))
      }
      method == "GET" && path.size == 2 && path[0] == "inquiries" -> withSession(exchange, path[1]) { _, inquiry ->
        check(exchange, inquiry!!)
      }
      method == "POST" && path.size == 3 && path[0] == "inquiries" && path[2] == "transition" && multipart ->
        withSession(exchange, path[1]) { _, inquiry ->
          if (inquiry!!.steps.getOrNull(inquiry.stepIndex)?.type == "government_id") transitionGovernmentId(exchange, inquiry, parts(exchange, bytes))
          else transitionSelfie(exchange, inquiry, parts(exchange, bytes))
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
    if (step.type == "document") {
      val document = documents.values.firstOrNull { it.inquiryId == inquiry.id && it.fieldKey == step.name && it.files.isNotEmpty() }
        ?: return@synchronized error(exchange, 422, "Document '${step.name}' has no files")
      submitted.put(step.name, document.id)
    }
    val missing = step.requiredFields.filter { isMissing(submitted.opt(it)) }
    if (missing.isNotEmpty()) return@synchronized error(exchange, 422, "Missing required fields: ${missing.joinToString()}")
    submitted.keys().forEach { inquiry.fields[it] = submitted.get(it).toString() }
    inquiry.stepIndex++
    if (inquiry.stepIndex == inquiry.steps.size) startProcessing(inquiry)
    send(exchange, 200, inquiryJson(inquiry))
  }

  /** A field value left empty: none, a blank text, false, an empty list, or an object of empty values. */
  private fun isMissing(value: Any?): Boolean = when (value) {
    null, JSONObject.NULL, false -> true
    is String -> value.isBlank()
    is JSONArray -> value.length() == 0
    is JSONObject -> value.keys().asSequence().all { isMissing(value.opt(it)) }
    else -> false
  }

  /** A selfie step's transition: a JPEG of each of the step's poses, each with its capture method. */
  private fun transitionSelfie(exchange: HttpExchange, inquiry: InquiryRecord, parts: Map<String, Pair<String?, ByteArray>>) = synchronized(inquiry) {
    val step = inquiry.steps.getOrNull(inquiry.stepIndex)
    val fromStep = parts["meta[fromStep]"]?.second?.decodeToString()
    if (step == null || step.type != "selfie" || inquiry.status != "created" || fromStep != step.name) {
      return@synchronized error(exchange, 409, "Inquiry is not at selfie step '$fromStep'")
    }
    val missing = step.poses.filter { pose ->
      val picture = parts["data[selfies][$pose]"]?.second
      picture == null || javax.imageio.ImageIO.read(picture.inputStream()) == null ||
        parts["data[captureMethods][$pose]"]?.second?.decodeToString() !in setOf("auto", "manual")
    }
    if (missing.isNotEmpty()) return@synchronized error(exchange, 422, "Missing selfies: ${missing.joinToString()}")
    step.poses.forEach { inquiry.selfies[it] = parts.getValue("data[captureMethods][$it]").second.decodeToString() to parts.getValue("data[selfies][$it]").second }
    inquiry.fields[step.name] = "selfie_" + UUID.randomUUID().toString().replace("-", "")
    inquiry.stepIndex++
    if (inquiry.stepIndex == inquiry.steps.size) startProcessing(inquiry)
    send(exchange, 200, inquiryJson(inquiry))
  }

  /** A government-ID step's transition: the chosen ID's class and a JPEG of each side it needs, each with its capture method. */
  private fun transitionGovernmentId(exchange: HttpExchange, inquiry: InquiryRecord, parts: Map<String, Pair<String?, ByteArray>>) = synchronized(inquiry) {
    val step = inquiry.steps[inquiry.stepIndex]
    val fromStep = parts["meta[fromStep]"]?.second?.decodeToString()
    if (inquiry.status != "created" || fromStep != step.name) {
      return@synchronized error(exchange, 409, "Inquiry is not at government-ID step '$fromStep'")
    }
    val idClass = parts["data[idClass]"]?.second?.decodeToString()
    val sides = step.ids[idClass] ?: return@synchronized error(exchange, 422, "ID class '$idClass' is not accepted")
    val missing = sides.filter { side ->
      val picture = parts["data[images][$side]"]?.second
      picture == null || javax.imageio.ImageIO.read(picture.inputStream()) == null ||
        parts["data[captureMethods][$side]"]?.second?.decodeToString() !in setOf("auto", "manual")
    }
    if (missing.isNotEmpty()) return@synchronized error(exchange, 422, "Missing ID pictures: ${missing.joinToString()}")
    val extraction = Regex("""data\[extractions]\[([^\]]+)]\[([^\]]+)]""")
    inquiry.governmentId = GovernmentId(idClass!!, sides.associateWith {
      parts.getValue("data[captureMethods][$it]").second.decodeToString() to parts.getValue("data[images][$it]").second
    }, parts.mapNotNull { (name, part) -> extraction.matchEntire(name)?.let { it.groupValues[1] to (it.groupValues[2] to part.second.decodeToString()) } }.toMap())
    inquiry.fields[step.name] = "gov_" + UUID.randomUUID().toString().replace("-", "")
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

  private fun createDocument(exchange: HttpExchange, session: SessionRecord, body: JSONObject?) {
    val attributes = body?.optJSONObject("data")?.optJSONObject("attributes")
    val fieldKey = body?.optJSONObject("meta")?.optString("fieldKeyDocument").orEmpty()
    val step = inquiries[session.inquiryId]?.steps?.firstOrNull { it.type == "document" && it.name == fieldKey }
      ?: return error(exchange, 422, "No document step for field '$fieldKey'")
    if (attributes?.optString("kind") != step.name || attributes.optInt("fileLimit") != step.fileLimit) {
      return error(exchange, 422, "Document does not match step '${step.name}'")
    }
    val document = DocumentRecord("doc_" + UUID.randomUUID().toString().replace("-", ""), session.inquiryId, fieldKey, step.fileLimit)
    documents[document.id] = document
    send(exchange, 201, JSONObject().put("data", JSONObject().put("id", document.id).put("type", "document")))
  }

  private fun uploadFile(exchange: HttpExchange, session: SessionRecord, parts: Map<String, Pair<String?, ByteArray>>) {
    val documentId = parts["data[documentId]"]?.second?.decodeToString()
    val document = documents[documentId]?.takeIf { it.inquiryId == session.inquiryId }
      ?: return error(exchange, 404, "Unknown document '$documentId'")
    val (filename, content) = parts["data[originals][]"]?.takeIf { it.first != null }
      ?: return error(exchange, 422, "No file in the upload")
    val fileId = synchronized(document) {
      if (document.files.size >= document.fileLimit) return error(exchange, 422, "Document takes at most ${document.fileLimit} files")
      ("file_" + UUID.randomUUID().toString().replace("-", "")).also { document.files[it] = filename!! to content }
    }
    send(exchange, 201, JSONObject().put("data", JSONObject().put("id", fileId)
      .put("attributes", JSONObject().put("filename", filename).put("byteSize", content.size))))
  }

  /** The parts of a multipart/form-data body by name: each part's file name (null for a plain value) and content. */
  private fun parts(exchange: HttpExchange, bytes: ByteArray): Map<String, Pair<String?, ByteArray>> {
    val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
    val text = String(bytes, Charsets.ISO_8859_1)
    return text.split(boundary).drop(1).filter { !it.startsWith("--") }.associate { part ->
      val headers = part.substringBefore("\r\n\r\n")
      val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
      val disposition = headers.lines().first { it.startsWith("Content-Disposition", ignoreCase = true) }
      val name = Regex("name=\"([^\"]*)\"").find(disposition)!!.groupValues[1]
      val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
      name to (filename to content.toByteArray(Charsets.ISO_8859_1))
    }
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
    step.components.forEach { put(JSONObject().put("type", it.type).put("name", it.name).put("label", it.label).put("attributes", JSONObject(it.attributes))) }
    if (step.type == "document") {
      put(JSONObject().put("type", "document").put("name", step.name).put("label", step.name).put("kind", step.name).put("fileLimit", step.fileLimit))
    }
    if (step.type == "government_id") put(JSONObject().put("type", "government_id").put("name", step.name).put("ids", JSONArray(
      step.ids.map { (idClass, sides) -> JSONObject().put("class", idClass).put("requiresSides", JSONArray(sides)) }))
      .apply {
        step.autoClassification?.let { rules ->
          put("autoClassificationConfig", JSONObject().put("isEnabled", true).put("capturePageConfig", JSONObject().put("side", "front")
            .put("autoCaptureConfig", JSONObject().put("ruleSets", JSONArray().put(JSONObject().put("rules",
              JSONArray(rules.map { JSONObject().put("type", it).put("isRequired", true) })))))))
        }
      })
    if (step.type == "selfie") put(JSONObject().put("type", "selfie").put("name", step.name).put("poses", JSONArray(step.poses)))
    if (step.type == "ui" || step.type == "document") put(JSONObject().put("type", "button").put("name", "continue").put("label", "Continue"))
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
