package retry

import com.jalrador.sdk2.inquiry.network.core.NetworkCallResult
import com.jalrador.sdk2.inquiry.network.core.enqueueVerificationRequestWithRetry
import retrofit2.Response

/**
 * How a worker's call to the inquiry server is retried (handed to the transition and government-id
 * submit workers by their factories): the inquiry's rule, `enqueueVerificationRequestWithRetry`
 * (a recoverable failure is tried again after a second, three tries at most).
 */
class RetryPolicy {
  internal suspend fun <T> run(call: suspend () -> Response<T>): NetworkCallResult<T> =
    enqueueVerificationRequestWithRetry(call)
}
