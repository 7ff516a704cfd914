/*
 * Holds a batch of gig events to send together, each with an event type, coordinates, the gig ids
 * it covers and optional driver action, ETA and scan data.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Serializable
data class BulkGigEventsBody(
    var bulkGigEvents: List<BulkGigEvent>,
) : java.io.Serializable {
    /**
     * occurredAt defaults to the construction time in the device's zone, with milliseconds and a
     * numeric offset such as +0000.
     */
    @Serializable
    data class BulkGigEvent(
        var index: Int? = null,
        var eventType: String,
        var latitude: Double,
        var longitude: Double,
        var gigIds: List<Int>,
        var occurredAt: String = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").print(
            DateTime()
        ),
        var driverActionData: DriverActionData? = null,
        var eta: String? = null,
        var scans: List<ScanningItems>? = null,
    ) : java.io.Serializable
}
