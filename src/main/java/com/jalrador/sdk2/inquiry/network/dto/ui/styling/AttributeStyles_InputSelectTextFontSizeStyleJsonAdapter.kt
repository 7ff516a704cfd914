/*
 * Converts JSON objects to and from AttributeStyles.InputSelectTextFontSizeStyle with Moshi. The
 * base, label and error fields are each parsed and written by one shared StyleElements.Measurement
 * adapter. Unknown names are skipped on reading, and fields that are not present end up null.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextFontSizeStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextFontSizeStyle>() {
  /**
   * The indices are base 0, label 1 and error 2, and they must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "label", "error")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  /**
   * Sized 66: 21 characters of prefix, 44 of type name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextFontSizeStyle").append(')') }

  public override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextFontSizeStyle {
    var base: StyleElements.Measurement? = null
    var label: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched value is read straight into its local variable, so repeated names overwrite
      // earlier ones.
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> label = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name and its entire value are consumed together, which keeps the reader
          // positioned on the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectTextFontSizeStyle(
        base = base,
        label = label,
        error = error)
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectTextFontSizeStyle?) {
    // A null top-level style is rejected here, not written, so callers with nullable values need a
    // null-safe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.name("label")
    nullableMeasurementAdapter.toJson(writer, value_.label)
    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
