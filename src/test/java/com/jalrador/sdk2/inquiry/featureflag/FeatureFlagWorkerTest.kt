/*
 * Runs FeatureFlagWorker against a scripted FeatureFlagNetworkService and checks retry and
 * storage. A 503 is followed by a second fetch whose flags land in FeatureFlagApi, while a 401
 * ends the flow with a single Error and no further call. The flow from run() is collected fully
 * with toList inside runBlocking.
 */
package com.jalrador.sdk2.inquiry.featureflag

import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagNetworkService
import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagResponse
import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagWorker
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** The session's feature flags are fetched with retries on server errors, and a refused session ends at once. */
class FeatureFlagWorkerTest {

  /** Answers each fetch with the next of [answers] (an HTTP code, or 200 with the flags) and records the gates asked for. */
  private class Server(private vararg val answers: Int) : FeatureFlagNetworkService {
    /**
     * Counts fetches and also picks the next answer, so a fetch beyond the scripted answers throws
     * ArrayIndexOutOfBoundsException.
     */
    var calls = 0
    val gates = mutableListOf<List<String>>()

    override suspend fun fetchFeatureFlags(sessionToken: String, gateId: Array<String>): Response<FeatureFlagResponse> {
      gates += gateId.toList()
      val code = answers[calls++]
      return if (code == 200) {
        // A 200 echoes every requested gate back as a flag, enabled only for "nfc", so the tests
        // can tell stored values apart.
        Response.success(FeatureFlagResponse(gateId.map { FeatureFlagResponse.FeatureFlagDataResponse(it, "feature-flag", it == "nfc") }))
      } else {
        // Any other code gives an error response with a JSON errors body.
        Response.error(code, """{"errors":[{"title":"no"}]}""".toResponseBody())
      }
    }
  }

  @Test
  fun serverErrorIsRetriedAndFlagsAreStored() = runBlocking {
    val flags = FeatureFlagApi(FeatureFlagConfig(listOf("nfc", "selfie_video")))
    val server = Server(503, 200)

    val output = FeatureFlagWorker("Bearer t", flags, server).run().toList()

    assertEquals(2, server.calls)
    // The retried fetch asks for the configured gates, in config order.
    assertEquals(listOf("nfc", "selfie_video"), server.gates.last())
    assertTrue(output.single() is FeatureFlagWorker.Output.Success)
    // nfc came back enabled and selfie_video disabled, and isEnabled reflects exactly that.
    assertTrue(flags.isEnabled("nfc"))
    assertFalse(flags.isEnabled("selfie_video"))
  }

  @Test
  fun refusedSessionIsNotRetried() = runBlocking {
    val flags = FeatureFlagApi(FeatureFlagConfig(listOf("nfc")))
    val server = Server(401, 200)

    val output = FeatureFlagWorker("Bearer expired", flags, server).run().toList()

    // The scripted 200 is never used: the 401 is not retried, and no flag becomes enabled.
    assertEquals(1, server.calls)
    assertEquals(listOf(FeatureFlagWorker.Output.Error), output)
    assertFalse(flags.isEnabled("nfc"))
  }
}
