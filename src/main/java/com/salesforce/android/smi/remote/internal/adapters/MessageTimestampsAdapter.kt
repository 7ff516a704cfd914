/*
 * Moshi adapter that converts qualified message timestamps between JSON strings and Long values.
 */
package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class MessageTimestampsAdapter {
    @FromJson
    @MessageServerTimestamp
    fun fromJson(timestamp: String): Long {
        // Non-numeric text such as "12.5" throws NumberFormatException.
        return timestamp.toLong()
    }

    @ToJson
    fun toJson(@MessageServerTimestamp timestamp: Long): String {
        return timestamp.toString()
    }
}
