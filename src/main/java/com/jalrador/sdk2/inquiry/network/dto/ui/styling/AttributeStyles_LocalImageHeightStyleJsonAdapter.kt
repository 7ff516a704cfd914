/*
 * Reads and writes AttributeStyles.LocalImageHeightStyle as a JSON object whose one recognised
 * key, base, holds a Measurement, using the Measurement adapter Moshi supplies at construction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_LocalImageHeightStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageHeightStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageHeightStyle")
      .append(')') }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.LocalImageHeightStyle?) {
    // Input must be non-null because the body reads value_.base. Null-tolerant writing comes from
    // wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)

    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageHeightStyle {
    var base: StyleElements.Measurement? = null
    // Unknown keys anywhere in the object are skipped. The result therefore depends only on the
    // last base entry, and base is null if there is none.
    reader.beginObject()
    while (reader.hasNext()) {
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
    // endObject consumes the closing brace, which leaves the reader positioned at whatever follows
    // in the enclosing document.
    reader.endObject()
    return AttributeStyles.LocalImageHeightStyle(
        base = base
    )
  }
}
