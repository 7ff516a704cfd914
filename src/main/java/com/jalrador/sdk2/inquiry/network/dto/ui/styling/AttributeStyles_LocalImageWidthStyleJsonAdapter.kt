/*
 * Maps AttributeStyles.LocalImageWidthStyle to and from JSON; its single field, "base", is a
 * StyleElements.Measurement that a nested Moshi adapter encodes and decodes.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class AttributeStyles_LocalImageWidthStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageWidthStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * Obtained once at construction and shared by toJson and fromJson.
     */
    private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
        moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.LocalImageWidthStyle?) {
        // Throws instead of writing JSON null; nullSafe() is the supported way to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableMeasurementAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageWidthStyle {
        reader.beginObject()
        var base: StyleElements.Measurement? = null
        while (reader.hasNext()) {
            // Example: {"width":1,"base":{...}} skips "width" through the -1 branch and decodes
            // "base" through branch 0.
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableMeasurementAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object.
        reader.endObject()
        return AttributeStyles.LocalImageWidthStyle(
            base = base,
        )
    }

    /**
     * Capacity 58 equals 21 + 36 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageWidthStyle")
        append(')')
    }
}
