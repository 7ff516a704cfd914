package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * A Moshi adapter that parses numbers as ints if they equal their int value
 * and keeps them as doubles otherwise. Non-numeric values are read as null.
 */
object NumberAdapter {
    /**
     * Moshi reads every JSON number as Double; 3.0 becomes Int 3, 3.5 stays Double, and 1e10 stays
     * Double because toInt saturates.
     */
    @FromJson fun fromJson(reader: JsonReader): Number? = when (val value = reader.readJsonValue()) {
        is Int -> value
        is Double -> if (value.compareTo(value.toInt().toDouble()) == 0) value.toInt() else value
        else -> null
    }

    // Numbers are never written back.
    @ToJson fun toJson(writer: JsonWriter, value: Number?) {}
}
