/*
 * Parses the ETA timestamp from a tracking response, converts it to the device's default time zone
 * and emits it as short clock text on timeExpectationFlow.
 */
package com.talrador.drive.android.app.eta

import com.talrador.drive.android.data.remote.request.tracking.EtaTracking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

suspend fun EstimatedTimeNavigationManager.emitTimeExpectation(
    eta: EtaTracking
) {
    // A null ETA emits nothing.
    eta.eta?.let { rawEta ->
        val iso = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // Fall back to the pattern without milliseconds when the first one does not match
        val date: DateTime = try {
            iso.parseDateTime(rawEta).withZone(DateTimeZone.getDefault())
        } catch (_: IllegalArgumentException) {
            // A string matching neither pattern lets this parse's IllegalArgumentException
            // propagate to the caller.
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .parseDateTime(rawEta)
                .withZone(DateTimeZone.getDefault())
        }
        // This pattern gives 12-hour text with no AM/PM or leading zero, so 14:05 local prints as
        // 2:05.
        val etaText = DateTimeFormat.forPattern("h:mm").print(date)
        timeExpectationFlow.emit(etaText)
    }
}
