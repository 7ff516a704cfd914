/*
 * Maps StyleElements.Position to a JSON object whose single "base" key carries a PositionType,
 * delegating that value to an adapter fetched from Moshi when this adapter is built. Keys other
 * than base are skipped while reading, and a missing base yields a Position with a null base.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StyleElements_PositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StyleElements.Position>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("base")

    private val nullablePositionTypeAdapter: JsonAdapter<StyleElements.PositionType?> = moshi.adapter(
        StyleElements.PositionType::class.java,
        emptySet(),
        "base"
    )

    override fun toJson(writer: JsonWriter, value_: StyleElements.Position?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullablePositionTypeAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StyleElements.Position {
        var base: StyleElements.PositionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys need both skipName and skipValue so the reader lands on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> base = nullablePositionTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StyleElements.Position(
            base = base
        )
    }

    /**
     * Capacity 44 matches the output exactly: 21 characters of prefix, 22 of type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("StyleElements.Position").append(')')
    }
}
