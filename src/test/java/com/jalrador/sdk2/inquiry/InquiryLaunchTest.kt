/*
 * Drives InquiryActivity under Robolectric against a local inquiry server. Each test creates an
 * inquiry over HTTP the way a host backend would, launches it through Inquiry.Contract, pumps the
 * main looper until the activity finishes, and parses the result intent. The cases cover
 * completion after processing checks, a back press that cancels and returns the session token, and
 * an expired session that surfaces as an error mentioning 401. The server is kept in a field so
 * the @After method closes it even when a test fails.
 */
package com.jalrador.sdk2.inquiry

import android.app.Application
import android.os.Looper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.inquiry.InquiryServerStandIn
import java.time.Duration

/** An inquiry launched through Inquiry.Contract runs against the inquiry server and its result comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InquiryLaunchTest {

  /**
   * Set by start; it stays null if a test fails before starting a server, hence the safe call in
   * close.
   */
  private var server: InquiryServerStandIn? = null

  @After
  fun close() {
    server?.close()
  }

  @Test
  fun inquiryWithoutTokenOpensSessionPollsAndCompletes() {
    // With no session token in the Inquiry, the activity is expected to open its own session and
    // poll until the server reports completion.
    val server = start(InquiryServerStandIn(processingChecks = 3))
    val (inquiryId, _) = createInquiry(server)

    val response = launch(Inquiry.fromInquiry(inquiryId).serverEndpoint(server.endpoint).build())

    assertEquals(InquiryResponse.Complete(inquiryId, "completed", emptyMap()), response)
    assertEquals("completed", server.inquiryStatus(inquiryId))
  }

  @Test
  fun backWhileProcessingCancelsSessionAndReturnsItForResume() {
    // Int.MAX_VALUE keeps the inquiry processing for the whole run, so the back press is what ends
    // it.
    val server = start(InquiryServerStandIn(processingChecks = Int.MAX_VALUE))
    val (inquiryId, token) = createInquiry(server)

    // whileRunning fires once, after 20 ticks of launch's loop, which is 20 × 250 ms = 5 s of
    // looper time.
    val response = launch(Inquiry.fromInquiry(inquiryId).sessionToken(token).serverEndpoint(server.endpoint).build()) {
      it.onBackPressedDispatcher.onBackPressed()
    }

    assertEquals(InquiryResponse.Cancel(inquiryId, token), response)
    assertTrue(server.isSessionCancelled(token))
  }

  @Test
  fun expiredSessionEndsInError() {
    // With a lifetime of 0 ms, the short sleep ensures the session has run out before the activity
    // first uses it.
    val server = start(InquiryServerStandIn(sessionLifetimeMs = 0))
    val (inquiryId, token) = createInquiry(server)
    Thread.sleep(5)

    val response = launch(Inquiry.fromInquiry(inquiryId).sessionToken(token).serverEndpoint(server.endpoint).build())

    assertTrue(response.toString(), response is InquiryResponse.Error && "401" in response.debugMessage)
  }

  /**
   * Records the server for close and registers the template that createInquiry names, with an
   * empty list.
   */
  private fun start(standIn: InquiryServerStandIn) = standIn.also {
    server = it
    it.registerTemplate("itmpl_database", emptyList())
  }

  /** Creates an inquiry the way the host's backend does; returns its id and session token. */
  private fun createInquiry(server: InquiryServerStandIn): Pair<String, String> {
    val body = """{"data":{"attributes":{"templateId":"itmpl_database"}}}""".toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(server.endpoint + "api/internal/verify/v1/inquiries").post(body).build()
    // use closes the response; body!! assumes the server answers with a body.
    val json = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    return json.getJSONObject("data").getString("id") to json.getJSONObject("meta").getString("sessionToken")
  }

  /** Runs the activity until it finishes ([whileRunning] is called once, after it started) and parses its result. */
  private fun launch(inquiry: Inquiry, whileRunning: (InquiryActivity) -> Unit = {}): InquiryResponse {
    val contract = Inquiry.Contract()
    val activity = Robolectric.buildActivity(
      InquiryActivity::class.java, contract.createIntent(RuntimeEnvironment.getApplication(), inquiry)
    ).setup().get()
    // The loop ends when the activity finishes or after 10 s of wall time; if the activity never
    // finishes, parseResult reads whatever result it holds.
    val deadline = System.currentTimeMillis() + 10_000
    var ticks = 0
    while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
      // Each tick advances the paused main looper by 250 ms of virtual time and runs what is due,
      // then sleeps 10 ms of real time so work on other threads can post back.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
      Thread.sleep(10)
      // Runs only on the 20th tick, because ticks keeps increasing past 20.
      if (++ticks == 20) whileRunning(activity)
    }
    val shadow = shadowOf(activity)
    return contract.parseResult(shadow.resultCode, shadow.resultIntent)
  }
}
