/*
 * Drains a channel of location bodies one at a time through sendWithRetry. It also checks how far
 * the device clock drifts from the date header of an HTTP response. Errors from the clock check
 * come back as a failed Result and are logged to Sentry.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.tracking.TrackLocationBody
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class TrackingRepository(
    private val channel: Channel<TrackLocationBody>,
    private val httpClient: TrackingHttpClient,
) {

    // Sends queued locations one after another until the channel is closed; the holder of the
    // channel runs it.
    suspend fun runSender() = coroutineScope {
        // Bodies are handled strictly in queue order. consumeEach cancels the channel if
        // sendWithRetry throws, which ends the loop.
        channel.consumeEach { body -> sendWithRetry(body) }
    }

    // True when the device clock is within one minute of the "date" header returned by a public server.
    suspend fun isLocalTimeInSync(): Result<Boolean> = coroutineScope {
        runCatching {
            val response = httpClient.get("https://www.google.com/search?q=time")
            val dateHeader = response.raw().headers["date"]?.let { parseHttpDate(it) }
            // The drift limit is inclusive in either direction: a 60,000 ms difference passes, but
            // 60,001 ms does not.
            val timeDifferenceLessThanMinute: Boolean? = dateHeader?.let { utcTime ->
                abs(utcTime.time - DateTime().millis) <= 60 * 1000L
            }

            // A missing date header gives false rather than a failure.
            timeDifferenceLessThanMinute == true
        }.onFailure { SentryLogcatAdapter.e("TrackingRepository", "Error checking server time", it) }
    }

    // Posts one body to the tracking server; a failed post is tried again after a growing pause,
    // and the last failure is thrown once every attempt failed.
    private suspend fun sendWithRetry(body: TrackLocationBody) {
        var failure: Throwable? = null
        for (attempt in 1..MAX_ATTEMPTS) {
            val result = runCatching {
                val response = httpClient.post(TRACKING_URL, body)
                if (!response.isSuccessful) throw IOException("Tracking post failed: ${response.code()}")
            }
            if (result.isSuccess) return
            failure = result.exceptionOrNull()
            if (attempt < MAX_ATTEMPTS) delay(RETRY_DELAY_MILLIS * attempt)
        }
        throw failure!!
    }

    // An HTTP date header ("Tue, 15 Nov 1994 08:12:31 GMT"); null when it does not parse.
    private fun parseHttpDate(value: String): Date? =
        runCatching {
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }
                .parse(value)
        }.getOrNull()

    private companion object {
        const val TRACKING_URL = "https://tracking.example/track"
        const val MAX_ATTEMPTS = 3
        const val RETRY_DELAY_MILLIS = 1000L
    }
}
