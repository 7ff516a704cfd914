/*
 * Handles JSON conversion for AttributeStyles.FooterPaddingStyle, which carries one base
 * StyleElements.MeasurementSet. The footer border width adapter uses the same measurement type, so
 * both read the same nested shape under base.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_FooterPaddingStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.FooterPaddingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.FooterPaddingStyle {
    var base: StyleElements.MeasurementSet? = null
    // beginObject and the closing endObject require the input to be a single JSON object. Any
    // other token makes the reader throw before a style is built.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.FooterPaddingStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value: AttributeStyles.FooterPaddingStyle?) {
    // Null is rejected rather than written, so this adapter never has to emit a bare null itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.FooterPaddingStyle").append(')') }
}
