/*
 * Maps AttributeStyles.InputTextBorderRadiusStyle to and from a JSON object holding one
 * Measurement under the key base. Every other key is read past and discarded.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputTextBorderRadiusStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.InputTextBorderRadiusStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  /**
   * Capacity 64 is the exact length of the result: 21 characters of prefix, 42 of type name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderRadiusStyle")
      .append(')') }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderRadiusStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only base is written, so a round trip through this adapter drops any unknown keys the input
    // carried.
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)

    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderRadiusStyle {
    var base: StyleElements.Measurement? = null
    // beginObject rejects input whose next token is not an object, such as an array or a bare
    // string.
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
    reader.endObject()
    return AttributeStyles.InputTextBorderRadiusStyle(
        base = base
    )
  }
}
