/*
 * Maps AttributeStyles.FooterBorderWidthStyle to and from a JSON object that holds a single base
 * key, whose value Moshi's adapter for StyleElements.MeasurementSet reads and writes.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_FooterBorderWidthStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.FooterBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.FooterBorderWidthStyle {
    // base stays null when the key is absent, so an empty object {} yields
    // FooterBorderWidthStyle(base = null). If base appears twice, the last value wins.
    var base: StyleElements.MeasurementSet? = null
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
    return AttributeStyles.FooterBorderWidthStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value: AttributeStyles.FooterBorderWidthStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written whatever value.base holds, so the shape of the output is fixed. Only the
    // delegate decides how a null base is rendered.
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.FooterBorderWidthStyle").append(')') }
}
