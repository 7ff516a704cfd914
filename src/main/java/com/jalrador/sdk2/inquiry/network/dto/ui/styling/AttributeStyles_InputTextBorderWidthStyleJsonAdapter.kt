/*
 * Serializes AttributeStyles.InputTextBorderWidthStyle as a JSON object whose single key, base,
 * carries a MeasurementSet rather than a single Measurement. The nested shape is left entirely to
 * the MeasurementSet adapter fetched from Moshi at construction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputTextBorderWidthStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.InputTextBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * This adapter is resolved once in the constructor and reused for every read and write. A
   * missing adapter for MeasurementSet therefore surfaces when this adapter is created.
   */
  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderWidthStyle")
      .append(')') }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)

    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderWidthStyle {
    var base: StyleElements.MeasurementSet? = null
    reader.beginObject()
    // The loop runs until the object ends, so keys can arrive in any order, and an empty object
    // yields a style whose base is null.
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
    reader.endObject()
    return AttributeStyles.InputTextBorderWidthStyle(
        base = base
    )
  }
}
