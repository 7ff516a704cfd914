/*
 * Converts AttributeStyles.LocalImageJustifyStyle to and from a JSON object with one known key,
 * "base". Both directions pass that StyleElements.Position value to a nested Moshi adapter built
 * once at construction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class AttributeStyles_LocalImageJustifyStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageJustifyStyle>() {
    /**
     * selectName maps "base" to index 0 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
        moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.LocalImageJustifyStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullablePositionAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageJustifyStyle {
        reader.beginObject()
        // Stays null when "base" is absent; if the key repeats, the last value wins.
        var base: StyleElements.Position? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullablePositionAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields do not stop the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.LocalImageJustifyStyle(
            base = base,
        )
    }

    /**
     * Capacity 60 is the exact length: 21 for "GeneratedJsonAdapter(", 38 for the type name, 1 for
     * ")".
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageJustifyStyle")
        append(')')
    }
}
