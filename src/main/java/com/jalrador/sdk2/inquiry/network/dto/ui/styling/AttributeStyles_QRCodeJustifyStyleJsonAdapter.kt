/*
 * Encodes and decodes AttributeStyles.QRCodeJustifyStyle as a JSON object holding a single "base"
 * key. That StyleElements.Position value is passed to a nested Moshi adapter kept from
 * construction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class AttributeStyles_QRCodeJustifyStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.QRCodeJustifyStyle>() {
    /**
     * Key index 0 in fromJson refers to this one entry.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
        moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.QRCodeJustifyStyle?) {
        // Rejects a null style rather than writing JSON null; wrap with nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullablePositionAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttributeStyles.QRCodeJustifyStyle {
        reader.beginObject()
        var base: StyleElements.Position? = null
        // Loops until the object has no more entries, handling each key by its index.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullablePositionAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeStyles.QRCodeJustifyStyle(
            base = base,
        )
    }

    /**
     * 56 = 21 for "GeneratedJsonAdapter(" + 34 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.QRCodeJustifyStyle")
        append(')')
    }
}
