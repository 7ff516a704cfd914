package com.talrador.drive.android.app.utils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** The app's times as Joda date-times in the device's zone, and the early-arrival check on them. */
object DateUtil {

    /** The given time in the device's zone; a missing time reads as now. */
    fun talradorTimeToJodaDateTime(time: DateTime?): DateTime =
        time?.withZone(DateTimeZone.getDefault()) ?: nowInTalradorTime()

    fun nowInTalradorTime(): DateTime = DateTime.now(DateTimeZone.getDefault())

    /**
     * True when the current time is before the earliest time less the allowed minutes. A limit of
     * -1 turns the check off, as for the early-arrival alert.
     */
    fun isEarlyArrival(currentTime: DateTime, earliestTime: DateTime, earlyArrivalTimeLimit: Int): Boolean {
        if (earlyArrivalTimeLimit == -1) return false
        return currentTime.isBefore(earliestTime.minusMinutes(earlyArrivalTimeLimit))
    }
}
