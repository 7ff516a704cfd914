/*
 * Handles JSON for AttributeStyles.QRCodeFillColorStyle, an object with one known key, "base". Its
 * StyleElements.SimpleElementColor value is delegated to a nested Moshi adapter built in the
 * constructor.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class AttributeStyles_QRCodeFillColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.QRCodeFillColorStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * Typed nullable to match the style's base property, which fromJson leaves null when the key
     * is missing.
     */
    private val nullableSimpleElementColorAdapter:
        JsonAdapter<StyleElements.SimpleElementColor?> =
            moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.QRCodeFillColorStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject, name, value and endObject must run in this order for the writer to emit a
        // valid object.
        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeFillColorStyle {
        reader.beginObject()
        // The last assignment wins if "base" appears more than once.
        var base: StyleElements.SimpleElementColor? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableSimpleElementColorAdapter.fromJson(reader)
                }

                -1 -> {
                    // skipName and skipValue together discard one unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.QRCodeFillColorStyle(
            base = base,
        )
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.QRCodeFillColorStyle")
        append(')')
    }
}
