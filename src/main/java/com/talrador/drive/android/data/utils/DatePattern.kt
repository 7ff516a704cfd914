package com.talrador.drive.android.data.utils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The date patterns the data layer writes times with. TIMESTAMP is the app's ISO-8601 stamp with
 * milliseconds and offset (as LocalStore/ActiveStop read it back).
 */
enum class DatePattern(val pattern: String) {
    TIMESTAMP("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    fun format(dateTime: DateTime): String = DateTimeFormat.forPattern(pattern).print(dateTime)
}
