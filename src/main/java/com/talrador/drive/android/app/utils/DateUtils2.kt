/*
 * Formats and compares Joda-Time values for delivery, pickup and block labels, and parses the
 * app's date strings. Most parsers first try a pattern with milliseconds, and on
 * IllegalArgumentException they retry without them, then convert the result to the device's
 * default zone. The label builders return a HashMap with "time" and "date" keys, which is empty
 * for a null consolidation and falls back to the ASAP and today strings when the moment is due.
 * Several formatters call isToday to show "Today" in place of a date.
 */
package com.talrador.drive.android.app.utils

import android.content.Context
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import java.util.HashMap
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object DateUtils2 {
    /**
     * Uses the same pattern as formatWeekdayMonthDay, an abbreviated weekday and month followed by
     * the unpadded day, but a date on the current local day prints "Today" instead.
     */
    private fun formatWeekdayDate(dateTime: DateTime): String {
        val dateFormatter = DateTimeFormat.forPattern("EEE MMM d")
        return if (isToday(dateTime)) {
            "Today"
        } else {
            dateFormatter.print(dateTime)
        }
    }

    /**
     * Like formatWeekdayDate but without the weekday, so a date on any other day prints an
     * abbreviated month and an unpadded day.
     */
    fun formatMonthDay(date: DateTime): String {
        val formatter = DateTimeFormat.forPattern("MMM d")
        return if (isToday(date)) {
            "Today"
        } else {
            formatter.print(date)
        }
    }

    /**
     * Reorders month-day-year text into year-month-day with the same field values. Null or empty
     * input gives an empty string, and any other text that does not match the input pattern makes
     * parseDateTime throw IllegalArgumentException.
     */
    fun convertDateFormat(inputDate: String?): String {
        if (inputDate.isNullOrEmpty()) return ""

        val inputFormat = "MM-dd-yyyy"
        val outputFormat = "yyyy-MM-dd"

        val formatter = DateTimeFormat.forPattern(inputFormat)
        val dateTime = formatter.parseDateTime(inputDate)
        return DateTimeFormat.forPattern(outputFormat).print(dateTime)
    }

    /**
     * Reads the deadline at the given index from the consolidation. A deadline already in the past
     * shows the ASAP and today strings instead of a real time and date.
     */
    fun getDeliveryDeadlineLabels(
        context: Context,
        consolidation: Consolidation?,
        index: Int,
    ): HashMap<String, String> {
        val labels = HashMap<String, String>()
        val consolidation = consolidation ?: return labels
        val deadline = consolidation.getDeliveryDeadline(index)
        if (deadline.isBeforeNow) {
            labels["time"] = context.getString(R.string.asap)
            labels["date"] = context.getString(R.string.label_today)
            return labels
        }
        labels["time"] = formatTime(deadline)
        labels["date"] = formatWeekdayDate(deadline)
        return labels
    }

    fun formatWeekdayMonthDay(dateTime: DateTime?): String? {
        dateTime ?: return null
        val dateFormatter = DateTimeFormat.forPattern("EEE MMM d")
        return dateFormatter.print(dateTime)
    }

    /**
     * Keeps only the hour and minute, in twelve-hour form without AM or PM, after converting to
     * the default zone. Text that matches neither pattern throws from the second parse.
     */
    fun formatTimeOfIsoString(iso: String?): String? {
        iso ?: return null
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val dateTime: DateTime =
            try {
                formatter.parseDateTime(iso).withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                // Fall back to timestamps without milliseconds
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(iso).withZone(DateTimeZone.getDefault())
            }
        return DateTimeFormat.forPattern("h:mm").print(dateTime)
    }

    /**
     * Twelve-hour time without an AM or PM marker, unlike formatTime.
     */
    fun formatTime12(dateTime: DateTime?): String? {
        dateTime ?: return null
        val timeFormatter = DateTimeFormat.forPattern("h:mm")
        return timeFormatter.print(dateTime)
    }

    /**
     * Twelve-hour time with an AM or PM marker, used by both label builders and by
     * formatBlockRange.
     */
    fun formatTime(date: DateTime): String {
        return DateTimeFormat.forPattern("h:mm aa").print(date)
    }

    fun getPickupLabels(
        context: Context,
        consolidation: Consolidation?,
    ): HashMap<String, String> {
        val labels = HashMap<String, String>()
        val consolidation = consolidation ?: return labels
        val pickupTime = consolidation.getPickupDateTime()
        // The time becomes ASAP unless the pickup is more than 15 minutes away. A pickup exactly
        // 15 minutes from now makes isBefore return false, so it shows ASAP, and so does one 10
        // minutes away.
        if (!DateTime.now().plusMinutes(15).isBefore(pickupTime)) {
            labels["time"] = context.getString(R.string.asap)
            labels["date"] = context.getString(R.string.label_today)
            return labels
        }
        labels["time"] = formatTime(pickupTime)
        labels["date"] = formatWeekdayDate(pickupTime)
        return labels
    }

    /**
     * Z in the pattern prints the offset without a colon, such as -0500, and a null value gives an
     * empty string.
     */
    fun toIsoOffsetString(dateTime: DateTime?): String {
        dateTime ?: return ""
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        return formatter.print(dateTime)
    }

    /**
     * Same output as toIsoOffsetString plus three-digit milliseconds, which matches the first
     * pattern the parsers in this object try.
     */
    fun toIsoMillisString(dateTime: DateTime?): String {
        dateTime ?: return ""
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return formatter.print(dateTime)
    }

    /**
     * Joins the start and end times with " - ", for example "9:00 AM - 1:00 PM". A null block
     * gives an empty string.
     */
    fun formatBlockRange(block: Block?): String {
        block ?: return ""
        return formatTime(block.getStartTime()) + " - " + formatTime(block.getEndTime())
    }

    /**
     * Returns half the signed gap between the parsed time and the current time. A time 30 minutes
     * ahead gives 1,800,000 / 2 = 900,000, and a time in the past gives a negative value.
     */
    fun halfMillisFromNow(date: String): Long {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        var dateTime: DateTime =
            try {
                formatter.parseDateTime(date).withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                // Fall back to timestamps without milliseconds
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(date).withZone(DateTimeZone.getDefault())
            }
        val fifteenAhead = DateTime.now()
        val millisFromNow = dateTime.millis - fifteenAhead.millis
        return millisFromNow / 2
    }

    /**
     * True only when the deadline is strictly earlier than 15 minutes before the block start. For
     * a block starting at 10:00, a 9:44 deadline returns true and a 9:45 deadline returns false.
     */
    fun isBeforeBlockStart(
        deliveryDeadline: DateTime,
        block: Block,
    ): Boolean {
        val fifteenAheadBlockStart = block.getStartTime().minusMinutes(15)
        return deliveryDeadline.isBefore(fifteenAheadBlockStart)
    }

    fun isDateStringToday(dateStr: String?): Boolean {
        if (dateStr.isNullOrEmpty()) return false

        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        var dateTime : DateTime =
            try {
                formatter.parseDateTime(dateStr).withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(dateStr).withZone(DateTimeZone.getDefault())
            }

        return dateTime.isBeforeNow
    }

    fun isTomorrowString(dateStr: String?): Boolean {
        if (dateStr.isNullOrEmpty()) return false

        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")

        var dateTime : DateTime =
            try {
                formatter.parseDateTime(dateStr).withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .parseDateTime(dateStr).withZone(DateTimeZone.getDefault())
            }

        return dateTime.plusDays(1).isBeforeNow
    }

    /**
     * A block is active only if it starts on the current local day and the current time lies
     * strictly between its start and end, so a block that began on an earlier day returns false
     * even if it has not ended.
     */
    fun isBlockActive(block: Block): Boolean {
        val blockStart = block.getStartTime()
        if (!isToday(blockStart)) {
            return false
        }
        return blockStart.isBeforeNow && block.getEndTime().isAfterNow
    }

    /**
     * Compares calendar dates only, so any hour on the current local date matches.
     */
    fun isToday(time: DateTime?): Boolean {
        time ?: return true
        return LocalDate.now() == LocalDate(time)
    }

    fun isWithinWindow(date: String): Boolean {
        if (date == "offline") {
            return false
        }
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        var dateTime = try {
            formatter.parseDateTime(date).withZone(DateTimeZone.getDefault())
        } catch (
            e: IllegalArgumentException
        ) {
            // Fall back to timestamps without milliseconds
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .parseDateTime(date).withZone(DateTimeZone.getDefault())
        }
        val halfMillisToAdd = halfMillisFromNow(date)
        val nowPlusWindow = dateTime.plusMillis(halfMillisToAdd.toInt())
        return nowPlusWindow.isBeforeNow
    }

    /**
     * A null string yields the moment exactly one year before now. Non-null text must match the
     * colon-separated pattern, or parsing throws.
     */
    fun parseDateOrYearAgo(dateStr: String?): DateTime {
        if (dateStr == null) {
            return DateTime.now().minusYears(1)
        }
        return DateTimeFormat.forPattern("yyyy:MM:dd HH:mm:ss").parseDateTime(dateStr)
    }
}
