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
import org.joda.time.DateTime
import kotlin.math.abs

class TrackingRepository(
    private val channel: Channel<TrackLocationBody>,
    private val httpClient: TrackingHttpClient,
) {

    // Sends queued locations one after another until the channel is closed.
    private suspend fun runSender() = coroutineScope {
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
}
