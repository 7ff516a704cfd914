/*
 * Converts StyleElements.MeasurementSet to and from a JSON object holding one optional "base" key,
 * handing that key's value to a SizeSet adapter obtained from the Moshi instance at construction.
 * Reading tolerates a missing base and unknown keys; writing refuses a null set.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StyleElements_MeasurementSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StyleElements.MeasurementSet>() {

    /**
     * Index 0 here is the only name selectName can match; every other key comes back as -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("base")

    private val nullableSizeSetAdapter: JsonAdapter<StyleElements.SizeSet?> = moshi.adapter(
        StyleElements.SizeSet::class.java,
        emptySet(),
        "base"
    )

    override fun toJson(writer: JsonWriter, value_: StyleElements.MeasurementSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableSizeSetAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StyleElements.MeasurementSet {
        var base: StyleElements.SizeSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated base key overwrites the earlier value, so the last one wins; with no base
            // key at all the set is built with a null base.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> base = nullableSizeSetAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StyleElements.MeasurementSet(
            base = base
        )
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("StyleElements.MeasurementSet").append(')')
    }
}
