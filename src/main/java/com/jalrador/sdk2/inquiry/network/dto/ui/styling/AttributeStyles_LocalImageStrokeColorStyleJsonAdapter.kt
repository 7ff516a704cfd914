/*
 * Serializes AttributeStyles.LocalImageStrokeColorStyle as a one-key JSON object and parses it
 * back. The "base" entry holds a StyleElements.SimpleElementColor, which both directions delegate
 * to a Moshi adapter created once in the constructor.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class AttributeStyles_LocalImageStrokeColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageStrokeColorStyle>() {
    /**
     * Built once and reused by every fromJson call; index 0 means "base".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableSimpleElementColorAdapter:
        JsonAdapter<StyleElements.SimpleElementColor?> =
            moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.LocalImageStrokeColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output has the shape {"base": ...}, with the value written by the nested color adapter.
        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageStrokeColorStyle {
        reader.beginObject()
        var base: StyleElements.SimpleElementColor? = null
        while (reader.hasNext()) {
            // Only 0 and -1 can come back, since the options hold a single name.
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableSimpleElementColorAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "base" key still yields a style whose base is null.
        return AttributeStyles.LocalImageStrokeColorStyle(
            base = base,
        )
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(")
            .append("AttributeStyles.LocalImageStrokeColorStyle")
        append(')')
    }
}
