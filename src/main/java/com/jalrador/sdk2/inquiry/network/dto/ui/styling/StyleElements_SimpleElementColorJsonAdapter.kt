/*
 * Serializes StyleElements.SimpleElementColor as a JSON object with one "base" key and reads it
 * back, passing that value through a SimpleElementColorValue adapter taken from Moshi. A null
 * color given to toJson throws, while a missing or repeated base key in input is accepted, the
 * last occurrence winning.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StyleElements_SimpleElementColorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StyleElements.SimpleElementColor>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("base")

    /**
     * The "base" argument only names the property in Moshi's error messages if no adapter can be
     * found for the type.
     */
    private val nullableSimpleElementColorValueAdapter: JsonAdapter<StyleElements.SimpleElementColorValue?> = moshi.adapter(
        StyleElements.SimpleElementColorValue::class.java,
        emptySet(),
        "base"
    )

    override fun toJson(writer: JsonWriter, value_: StyleElements.SimpleElementColor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // The base name is written even when the value is null; what follows it then depends on
        // the nested adapter and the writer's null settings.
        nullableSimpleElementColorValueAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): StyleElements.SimpleElementColor {
        var base: StyleElements.SimpleElementColorValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> base = nullableSimpleElementColorValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StyleElements.SimpleElementColor(
            base = base
        )
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("StyleElements.SimpleElementColor").append(')')
    }
}
