/*
 * Reads and writes AttributeStyles.LocalImageMarginStyle as a JSON object whose only recognized
 * key, "base", carries a StyleElements.MeasurementSet. A nested adapter, fetched from Moshi when
 * this adapter is constructed, handles that value.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class AttributeStyles_LocalImageMarginStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageMarginStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    /**
     * The empty annotation set asks Moshi for the unqualified MeasurementSet adapter.
     */
    private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
        moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

    override fun toJson(writer: JsonWriter, value_: AttributeStyles.LocalImageMarginStyle?) {
        // A null style is refused here; callers wanting nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        // base goes to the nested adapter unchanged, even when it is null.
        nullableMeasurementSetAdapter.toJson(writer, value_.base)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageMarginStyle {
        reader.beginObject()
        var base: StyleElements.MeasurementSet? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableMeasurementSetAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader leaves this object before the style is
        // built.
        reader.endObject()
        return AttributeStyles.LocalImageMarginStyle(
            base = base,
        )
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageMarginStyle")
        append(')')
    }
}
