/*
 * Turns chat timestamps into display labels and compares timestamps by day or by second.
 * formatTimestamp gives a relative day label for today or yesterday, a weekday for under seven
 * days, and month plus day otherwise, each with a 12-hour time in the default locale.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

internal object DateFormatter {
    // This method calculates the number of days between two timestamps.
    private fun daysBetween(
        start: Long,
        end: Long
    ): Int = TimeUnit.MILLISECONDS.toDays(end).minus(
        other = TimeUnit.MILLISECONDS.toDays(start)
    ).toInt()

    /**
     * Days are whole UTC epoch days, so 23:59 to 00:01 UTC already counts as one day.
     */
    @Suppress("MagicNumber")
    // This method checks if the time difference between the two timestamps is
    // within a week or not.
    private fun isWithinAWeek(
        start: Long,
        end: Long
    ): Boolean =
        daysBetween(start, end) < 7

    /**
     * Moving the timestamp forward one day and testing for today matches any moment of the
     * calendar day before today.
     */
    private fun isYesterday(timestamp: Long): Boolean =
        DateUtils.isToday(timestamp + TimeUnit.DAYS.toMillis(1))

    // This method calculates the number of seconds between two timestamps.
    fun secondsBetween(
        start: Long,
        end: Long
    ): Int {
        // Each value is cut to whole seconds before subtracting, so 999 ms and 1001 ms give 1.
        return (TimeUnit.MILLISECONDS.toSeconds(end) - TimeUnit.MILLISECONDS.toSeconds(start)).toInt()
    }

    fun isDifferentDay(
        start: Long,
        end: Long
    ): Boolean {
        val startCalendar = Calendar.getInstance().also { calendar ->
            calendar.timeInMillis = start
        }
        val endCalendar = Calendar.getInstance().also { calendar ->
            calendar.timeInMillis = end
        }
        // The fields are read in the default time zone, and the same day requires both year and
        // day of year to match.
        return startCalendar.get(Calendar.YEAR) != endCalendar.get(Calendar.YEAR) ||
            startCalendar.get(Calendar.DAY_OF_YEAR) != endCalendar.get(Calendar.DAY_OF_YEAR)
    }

    // This method checks if the provided variable, timestamp, is today or not.
    fun isToday(timestamp: Long): Boolean =
        DateUtils.isToday(timestamp)

    /**
     * A start later than end gives a negative difference, which also counts as within five
     * seconds.
     */
    fun isWithinThreshold(start: Long, end: Long = Date().time): Boolean =
        secondsBetween(
            start = start,
            end = end
        ) < 5

    /**
     * Rounds up, so 61 seconds gives 2 minutes and 0 gives 0.
     */
    fun secondsToMinutes(seconds: Int): Int =
        ceil(seconds / 60.0).toInt()

    fun formatTimestamp(timestamp: Long, now: Long = Date().time): String =
        when {
            // This branch is checked first because today and yesterday would also pass the week
            // test below.
            isToday(timestamp).or(isYesterday(timestamp)) -> {
                // Day resolution makes the label name the day rather than hours or minutes, and
                // the clock time follows after a dash.
                DateUtils.getRelativeTimeSpanString(
                    timestamp,
                    now,
                    DateUtils.DAY_IN_MILLIS
                ).toString().let {
                    formatTime(timestamp).let { formattedTimestamp ->
                        "$it - $formattedTimestamp"
                    }
                }
            }

            isWithinAWeek(timestamp, now) -> {
                SimpleDateFormat(
                    "EEE - hh:mm aa",
                    LocaleProvider.getDefaultLocale()
                ).format(Date(timestamp))
            }

            else -> {
                SimpleDateFormat(
                    "MMM d - hh:mm aa",
                    LocaleProvider.getDefaultLocale()
                ).format(Date(timestamp))
            }
        }

    fun formatTime(timestamp: Long): String =
        SimpleDateFormat(
            "hh:mm aa",
            LocaleProvider.getDefaultLocale()
        ).format(Date(timestamp))
}
