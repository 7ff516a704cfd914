/*
 * Holds one gig as decoded from JSON. SerialName maps snake_case keys onto the properties, and
 * title onto name. The class also implements java.io.Serializable. Its one method turns the raw
 * delivery_deadline text into a DateTime in the device's default zone.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@Serializable
data class GigSummary(var id: Int,

                      @SerialName("total_distance")
                      var totalDistance: Double,
                      var bearing: Float,

                      @SerialName("title")
                      var name: String,
                      var route: String,
                      var location: BasicLocation,

                      @SerialName("pickup_location")
                      var pickupLocation: BasicLocation,

                      @SerialName("delivery_location")
                      var deliveryLocation: BasicLocation,
                      var pricing: Pricing,

                      @SerialName("delivery_deadline")
                      var deliveryDeadline: String?) : java.io.Serializable {
    /**
     * Tries the millisecond pattern first and, on IllegalArgumentException, reparses with the
     * seconds-only pattern. The offset in the text fixes the instant, and withZone only changes
     * the zone it is shown in.
     */
    fun getDeliveryDeadline(): DateTime {
        val dDf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        deliveryDeadline?.let {
            if(it.isNotBlank()) {
                return try {
                    dDf.parseDateTime(it).withZone(DateTimeZone.getDefault())
                } catch(err: IllegalArgumentException) {
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                        .parseDateTime(it).withZone(DateTimeZone.getDefault()) // safety net for timestamps without milliseconds
                }
            }
        }
        // A null or blank deadline yields the current time, not null.
        return DateTime.now() // safety net
    }

}
