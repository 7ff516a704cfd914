/*
 * Reads and writes ClickableStackMarginStyle as a JSON object with the key "base", whose value
 * Moshi's nullable StyleElements.MeasurementSet adapter converts; other keys are ignored on read.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_ClickableStackMarginStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackMarginStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackMarginStyle {
    // Duplicate "base" keys are not rejected: each read overwrites this variable, so the last one
    // wins.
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
    // Reached only after hasNext reports no more members, so the closing brace is the next token.
    reader.endObject()
    return AttributeStyles.ClickableStackMarginStyle(
        base = base
    )
  }

  /**
   * 63 is the exact length of the result: 21 for the prefix, 41 for the type name, 1 for ')'.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackMarginStyle").append(')')
    }
}
