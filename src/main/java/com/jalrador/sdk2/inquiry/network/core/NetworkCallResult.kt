package com.jalrador.sdk2.inquiry.network.core

import com.jalrador.sdk2.inquiry.shared.retry
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

/** Outcome of a call to the inquiry server: its body, or the network error of the last attempt. */
internal sealed class NetworkCallResult<out T> {
  data class Success<T>(val response: T?) : NetworkCallResult<T>()

  data class Failure(val networkErrorInfo: InternalErrorInfo.NetworkErrorInfo) : NetworkCallResult<Nothing>()
}

private const val MAX_ATTEMPTS = 3
private const val RETRY_DELAY_MS = 1000L

/**
 * Makes [call], again after a second while it fails with a recoverable error (no connection, 5xx,
 * 429), at most three times; a client error ends at once.
 */
internal suspend fun <T> enqueueVerificationRequestWithRetry(call: suspend () -> Response<T>): NetworkCallResult<T> {
  var result: NetworkCallResult<T>? = null
  retry(MAX_ATTEMPTS) { attempt ->
    if (attempt > 0) delay(RETRY_DELAY_MS)
    val response = try {
      call()
    } catch (e: IOException) {
      result = NetworkCallResult.Failure(InternalErrorInfo.NetworkErrorInfo(0, e.message, true))
      return@retry true
    }
    val failure = if (response.isSuccessful) null else NetworkCallResult.Failure(response.toErrorInfo())
    result = failure ?: NetworkCallResult.Success(response.body())
    failure?.networkErrorInfo?.isRecoverable == true
  }
  return result!!
}
