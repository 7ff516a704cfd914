/*
 * Time texts of the route card: a time as "h:mm aa" (empty when there is none), a block's start
 * and end, today's check, and whether an ETA falls after a deadline (both ISO timestamps).
 */
package unnamed

import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.data.remote.response.block.Block
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object TimeUtils {

    fun isToday(time: DateTime?): Boolean = DateUtils2.isToday(time)

    fun formatTime(time: DateTime?): String = if (time == null) "" else DateUtils2.formatTime(time)

    fun formatTime(timestamp: String): String = formatTime(parse(timestamp))

    fun formatBlockTimes(block: Block): String =
        formatTime(block.getScheduleStartTime()) + " - " + formatTime(block.getScheduleEndTime())

    // An ETA or deadline that is empty or not a timestamp is not past.
    fun isPastDeadline(deadline: String, eta: String): Boolean {
        val deadlineTime = parse(deadline) ?: return false
        val etaTime = parse(eta) ?: return false
        return etaTime.isAfter(deadlineTime)
    }

    private fun parse(timestamp: String): DateTime? =
        runCatching { ISODateTimeFormat.dateTimeParser().parseDateTime(timestamp) }.getOrNull()
}
