/*
 * Serializable model of one route stop, holding its stop, contact, gigs, payout, size and two
 * timestamp strings. The time getters parse those strings into DateTimes in the device's default
 * zone, and formattedPrice renders payout.
 */
package com.talrador.drive.android.app.data.model

import java.text.DecimalFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@Serializable
data class ActiveStop(
        var stop: Stop,
        var contact: Contact?,
        var notes: String?,
        var gigs: ArrayList<StopGig>,

        @SerialName("total_payout")
        var payout: Float = 0f,

        @SerialName("cumulative_size")
        var size: Consolidation.GigSize?,

        @SerialName("estimated_arrival_time")
        var estimatedArrivalTime: String?,

        @SerialName("start_time")
        var startTime: String?,

        var isSaved: Boolean = false
): java.io.Serializable {

	/**
	 * Returns null when estimatedArrivalTime is null or empty. Otherwise it parses with
	 * milliseconds first and, on failure, without them. A string matching neither pattern lets the
	 * second parse's IllegalArgumentException escape.
	 */
	fun getEstimatedArrivalDateTime(): DateTime? {
    estimatedArrivalTime?.apply {
			if (isNotEmpty()) {
				try {
					val pattern = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
					return pattern.parseDateTime(this).toDateTime(DateTimeZone.getDefault());
				}
				catch (illegalEx: IllegalArgumentException) {
					// Fall back to the format without milliseconds
					val pattern_any = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
					return pattern_any.parseDateTime(this).toDateTime(DateTimeZone.getDefault());
				}
      }
    };
      // Reached only when the string is null or empty, because both parse branches return.
      return null;
    }

	/**
	 * Same parsing as getEstimatedArrivalDateTime, applied to startTime.
	 */
	fun getStartDateTime(): DateTime? {
    startTime?.apply {
			if (isNotEmpty()) {
				try {
					val pattern = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
					return pattern.parseDateTime(this).toDateTime(DateTimeZone.getDefault());
				}
				catch (illegalEx: IllegalArgumentException) {
					// Fall back to the format without milliseconds
					val pattern_any = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
					return pattern_any.parseDateTime(this).toDateTime(DateTimeZone.getDefault());
				}
      }
    };
      return null;
    }

    val formattedPrice: String
        get() {
            // The two mandatory decimals always give two places, e.g. 5f becomes "5.00". The
            // integer part is optional, so 0f becomes ".00".
            val format = DecimalFormat("##.00");
            return format.format(payout);
        }
}
