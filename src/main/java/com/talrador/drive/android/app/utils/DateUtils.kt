/*
 * Formats and parses Joda-Time dates for display and for server strings, and answers time checks
 * about blocks, pickups, delivery deadlines, licenses and tokens. Server timestamps are parsed
 * with the millisecond pattern first; on IllegalArgumentException the parse is retried with the
 * pattern without milliseconds. A parse failure in that retry propagates to the caller. Parsed
 * values are moved to the device's default time zone before printing or comparing, and the "Today"
 * labels rely on isToday.
 */
package com.talrador.drive.android.app.utils

import android.content.Context
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object DateUtils {

    /**
     * EXIF timestamps separate date parts with colons and carry no zone, so the result is in the
     * device's default zone.
     */
    const val EXIF_DATE_FORMAT = "yyyy:MM:dd HH:mm:ss"

    /**
     * Z matches a numeric offset such as +0000; the fallback pattern below is the same without the
     * .SSS milliseconds.
     */
    const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val SERVER_DATE_TIME_FORMAT_FALLBACK = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val SERVER_DATE_TIME_FORMAT_DL = "yyyy-MM-dd"

    fun formatEstimatedTime(date: DateTime?): String? {
        if (date == null) return null
        return DateTimeFormat.forPattern("h:mm").print(date)
    }

    /**
     * Prints a 12-hour "h:mm" time with no AM/PM marker, after converting the parsed instant to
     * the device zone; null input gives null.
     */
    fun formatEstimatedTime(date: String?): String? {
        if (date == null) return null
        val format = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT)
        return try {
            DateTimeFormat.forPattern("h:mm").print(format.parseDateTime(date).toDateTime(DateTimeZone.getDefault()))
        } catch (e: IllegalArgumentException) {
            val fallbackFormat = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT_FALLBACK)
            DateTimeFormat.forPattern("h:mm").print(fallbackFormat.parseDateTime(date).toDateTime(DateTimeZone.getDefault()))
        }
    }

    private fun formatDayLabel(date: DateTime): String {
        val format = DateTimeFormat.forPattern("EEE MMM d")
        // Returns the literal "Today" rather than a localized string resource.
        return if (isToday(date)) "Today" else format.print(date)
    }

    fun formatBlockDate(date: DateTime): String {
        val format = DateTimeFormat.forPattern("MMM d")
        return if (isToday(date)) "Today" else format.print(date)
    }

    /**
     * Reads input as month-day-year and prints it as year-month-day; null or empty gives an empty
     * string.
     */
    fun formatDateOfBirth(dateString: String?): String {
        if (dateString == null || dateString.isEmpty()) return ""
        val serverFormat = DateTimeFormat.forPattern("yyyy-MM-dd")
        val format = DateTimeFormat.forPattern("MM-dd-yyyy")
        return serverFormat.print(format.parseDateTime(dateString))
    }

    /**
     * Returns a map with "time" and "date" keys, or an empty map for a null consolidation; a
     * deadline already past gets the immediately and after-acceptance strings.
     */
    fun formatDeliveryDeadline(context: Context, consolidation: Consolidation?): HashMap<String, String> {
        val deliveryMap = hashMapOf<String, String>()

        if (consolidation == null) return deliveryMap
        val deliveryDeadline = consolidation.getDeliveryDeadline(0)
        if (deliveryDeadline.isBeforeNow) {
            deliveryMap["time"] = context.getString(R.string.immediately)
            deliveryMap["date"] = context.getString(R.string.after_acceptance)
        } else {
            deliveryMap["time"] = formatPickupDeliveryTime(deliveryDeadline)
            deliveryMap["date"] = formatDayLabel(deliveryDeadline)
        }
        return deliveryMap
    }

    fun formatEstimatedDate(date: DateTime?): String? {
        if (date == null) return null
        val format = DateTimeFormat.forPattern("EEE MMM d")
        return format.print(date)
    }

    /**
     * Prints the AM/PM marker with no space before it, unlike formatPickupDeliveryTime.
     */
    fun formatHeaderTimes(date: DateTime): String {
        val format = DateTimeFormat.forPattern("h:mmaa")
        return format.print(date)
    }

    fun formatPickupDeliveryTime(date: DateTime): String {
        val format = DateTimeFormat.forPattern("h:mm aa")
        return format.print(date)
    }

    fun formatPickupTime(context: Context, consolidation: Consolidation?): HashMap<String, String> {
        val pickupMap = hashMapOf<String, String>()
        if (consolidation == null) return pickupMap
        val pickupTime = consolidation.getPickupDateTime()
        // Pickups less than 15 minutes away count as immediate: a pickup 10 minutes from now is
        // before now plus 15, so the placeholder strings are used.
        if (DateTime.now().plusMinutes(15).isAfter(pickupTime)) {
            pickupMap["time"] = context.getString(R.string.immediately)
            pickupMap["date"] = context.getString(R.string.after_acceptance)
        } else {
            pickupMap["time"] = formatPickupDeliveryTime(pickupTime)
            pickupMap["date"] = formatDayLabel(pickupTime)
        }
        return pickupMap
    }

    fun formatServerTime(date: DateTime?): String {
        // A null date gives an empty string instead of null.
        return if (date == null) "" else {
            val format = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT)
            format.print(date)
        }
    }

    fun getBlockDuration(block: Block?): String {
        // Produces "start - end" with both ends in "h:mm aa" form; a null block gives an empty
        // string.
        return if (block == null) "" else formatPickupDeliveryTime(block.getStartTime()) + " - " + formatPickupDeliveryTime(block.getEndTime())
    }

    // Half of the time remaining until the given expiration date, in milliseconds
    fun getTokenRefreshTime(date: String): Long {
        val format = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT)
        // The result is negative once the expiration has passed.
        return try {
            (format.parseDateTime(date).toDateTime(DateTimeZone.getDefault()).millis - DateTime.now().millis) / 2
        } catch (e: IllegalArgumentException) {
            val fallbackFormat = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT_FALLBACK)
            (fallbackFormat.parseDateTime(date).toDateTime(DateTimeZone.getDefault()).millis - DateTime.now().millis) / 2
        }
    }

    fun hasBlockScheduleConflicts(deliveryDeadline: DateTime, block: Block): Boolean {
        // A deadline within 15 minutes before the block start counts as a conflict: with a 3:00
        // start, a 2:50 deadline is after 2:45, so this returns true.
        return deliveryDeadline.isAfter(block.getStartTime().minusMinutes(15))
    }

    fun isLicenseExpired(date: String?): Boolean {
        if (date == null || date.isEmpty()) return false
        // The date-only pattern parses to midnight at the start of that day in the default zone,
        // so the license reads as expired from the start of its listed day. Null or empty input
        // returns false.
        val format = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT_DL)
        return try {
            format.parseDateTime(date).toDateTime(DateTimeZone.getDefault()).isBeforeNow
        } catch (e: IllegalArgumentException) {
            val fallbackFormat = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT_FALLBACK)
            fallbackFormat.parseDateTime(date).toDateTime(DateTimeZone.getDefault()).isBeforeNow
        }
    }

    fun isLicenseWithinOneMonthExpiration(date: String?): Boolean {
        if (date == null || date.isEmpty()) return false
        val format = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT_DL)
        val currentTime = try {
            format.parseDateTime(date).toDateTime(DateTimeZone.getDefault())
        } catch (e: IllegalArgumentException) {
            val fallbackFormat = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT_FALLBACK)
            fallbackFormat.parseDateTime(date).toDateTime(DateTimeZone.getDefault())
        }
        // True when the expiry is less than a month away or already past: with expiry 20 days
        // ahead, one month earlier is in the past.
        return currentTime.minusMonths(1).isBeforeNow
    }

    fun isOngoing(block: Block): Boolean {
        val startTime = block.getStartTime()
        // Only blocks starting on the current calendar day can be ongoing, even if a block from an
        // earlier day has not ended.
        return if (isToday(startTime)) startTime.isBeforeNow && block.getEndTime().isAfterNow else false
    }

    fun isToday(time: DateTime?): Boolean {
        // A null time counts as today.
        return if (time == null) true else LocalDate.now() == LocalDate(time)
    }

    /**
     * The "offline" marker is never expired. Otherwise the expiration is shifted back by half the
     * remaining time: with 10 minutes left it becomes 5 minutes ahead, so the result is false.
     */
    fun isTokenExpired(date: String): Boolean {
        if (date == "offline") return false
        val format = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT)
        return try {
            format.parseDateTime(date).toDateTime(DateTimeZone.getDefault()).minusMillis(getTokenRefreshTime(date).toInt()).isBeforeNow
        } catch (e: IllegalArgumentException) {
            val fallbackFormat = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT_FALLBACK)
            fallbackFormat.parseDateTime(date).toDateTime(DateTimeZone.getDefault()).minusMillis(getTokenRefreshTime(date).toInt()).isBeforeNow
        }
    }

    fun parseExifDate(date: String?): DateTime {
        return if (date == null) {
            // A missing EXIF date falls back to one year before now.
            DateTime.now().minusYears(1)
        } else {
            val format = DateTimeFormat.forPattern(EXIF_DATE_FORMAT)
            format.parseDateTime(date)
        }
    }
}
