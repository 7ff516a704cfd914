package arrival

import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * An arrival time the driver's preferences hold (read by RatingDialog as
 * DriverPreferences.arrivalTime): active until the stored moment, in epoch milliseconds, has
 * passed.
 */
@Serializable
data class ArrivalTime(val time: Long) {
    fun isActive(): Boolean = DateTime.now().millis < time
}
