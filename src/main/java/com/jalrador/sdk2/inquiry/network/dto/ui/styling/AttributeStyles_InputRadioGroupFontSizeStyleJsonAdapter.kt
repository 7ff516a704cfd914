/*
 * Converts an AttributeStyles.InputRadioGroupFontSizeStyle between its object form and a JSON
 * object holding optional Measurement values for base, description and error. fromJson fills three
 * locals from matching keys, ignores unknown keys, and builds the style after endObject. toJson
 * writes the fields back through the same Measurement adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

public class AttributeStyles_InputRadioGroupFontSizeStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputRadioGroupFontSizeStyle>() {
  /**
   * The index selectName returns is a position in this list: 0 for base, 1 for description and 2
   * for error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupFontSizeStyle {
    // Keys that never appear stay null, and when a key appears twice the later value overwrites
    // the earlier one.
    var base: Measurement? = null
    var description: Measurement? = null
    var error: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> description = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputRadioGroupFontSizeStyle(base = base, description = description,
        error = error)
  }

  override fun toJson(writer: JsonWriter, `value_`: AttributeStyles.InputRadioGroupFontSizeStyle?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order base, description, error, whatever order they were read in.
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, `value_`.base)
    writer.name("description")
    nullableMeasurementAdapter.toJson(writer, `value_`.description)
    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, `value_`.error)
    writer.endObject()
  }

  /**
   * 66 is the exact length: 21 for the prefix, 44 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(66) {

    append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupFontSizeStyle").append(')')
  }
}
