/*
 * Defines the JSON body for uploading several driver events at once: the outer object sends its
 * list under the "events" key, and each event holds a type, a location, its gig ids, a timestamp
 * and optional extra data.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.DriverActionData
import com.talrador.drive.android.app.data.model.ScanningItems
import com.talrador.drive.android.app.utils.DateUtils2
import java.io.Serializable
import kotlinx.serialization.SerialName
import org.joda.time.DateTime

/**
 * Both classes also implement java.io.Serializable, so they can go through Java serialization as
 * well as kotlinx JSON encoding.
 */
@kotlinx.serialization.Serializable
data class BulkGigEventsBody(

        @SerialName("events")
        var bulkGigEvents: List<BulkGigEvent>
) : Serializable {
        /**
         * occurredAt defaults to when this object is built, not when it is sent, formatted by
         * DateUtils2.toIsoMillisString; index and the nullable fields default to null.
         */
        @kotlinx.serialization.Serializable
        data class BulkGigEvent(
                var index: Int? = null,
                @SerialName("event_type")
                var eventType: String,
                var latitude: Double,
                var longitude: Double,
                @SerialName("gig_ids")
                var gigIds: List<Int>,
                @SerialName("occurred_at")
                var occurredAt: String = DateUtils2.toIsoMillisString(DateTime.now()),
                @SerialName("driver_submitted_data")
                var driverActionData: DriverActionData? = null,
                var eta: String? = null,
                @SerialName("items")
                var scans: List<ScanningItems>? = null,
                @SerialName("pickup_verification_code")
                var pickupVerificationCode: String? = null
        ) : Serializable
}
