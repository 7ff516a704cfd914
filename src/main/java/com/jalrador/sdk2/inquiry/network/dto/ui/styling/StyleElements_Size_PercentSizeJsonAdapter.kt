/*
 * Converts StyleElements.Size.PercentSize to and from a JSON object with a required numeric
 * "percent" key, read and written through Moshi's primitive double adapter. Unlike the other
 * styling adapters here, reading enforces presence: an absent key and a null result each end in a
 * Util-built exception instead of a default.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StyleElements_Size_PercentSizeJsonAdapter(moshi: Moshi) : JsonAdapter<StyleElements.Size.PercentSize>() {

    private val options: JsonReader.Options = JsonReader.Options.of("percent")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "percent"
    )


    override fun toJson(writer: JsonWriter, value_: StyleElements.Size.PercentSize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percent")
        doubleAdapter.toJson(writer, value_.percent)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StyleElements.Size.PercentSize {
        // Boxed Double so that null can mean the key has not been read yet.
        var percent: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reached only if the double adapter hands back null for this key.
                    percent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "percent",
                        "percent",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"percent": 75.5} yields PercentSize(75.5), while {} throws from
        // missingProperty after the object is closed; unknown keys alongside percent are ignored.
        return StyleElements.Size.PercentSize(
            percent = percent ?: throw Util.missingProperty(
                "percent",
                "percent",
                reader
            )
        )
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("StyleElements.Size.PercentSize").append(')')
    }
}
