/*
 * Converts AttributeStyles.QRCodeStrokeColorStyle between object and JSON. The lone known key
 * "base" holds a StyleElements.SimpleElementColor, and toJson and fromJson both route it through
 * one nested Moshi adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class AttributeStyles_QRCodeStrokeColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.QRCodeStrokeColorStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * The empty annotation set selects the plain SimpleElementColor adapter.
     */
    private val nullableSimpleElementColorAdapter:
        JsonAdapter<StyleElements.SimpleElementColor?> =
            moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.QRCodeStrokeColorStyle?) {
        // A null style throws NullPointerException; nullSafe() must wrap this adapter to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeStrokeColorStyle {
        reader.beginObject()
        // Null until a "base" key is read, so an empty object {} decodes to a style with a null
        // base.
        var base: StyleElements.SimpleElementColor? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableSimpleElementColorAdapter.fromJson(reader)
                }

                -1 -> {
                    // Any key other than "base" is discarded along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.QRCodeStrokeColorStyle(
            base = base,
        )
    }

    /**
     * Capacity 60 matches the built string: 21 + 38 + 1 characters.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
            .append("AttributeStyles.QRCodeStrokeColorStyle")
        append(')')
    }
}
