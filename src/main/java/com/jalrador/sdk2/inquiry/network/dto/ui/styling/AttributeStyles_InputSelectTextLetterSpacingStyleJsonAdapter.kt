/*
 * Converts JSON objects to and from AttributeStyles.InputSelectTextLetterSpacingStyle with Moshi,
 * using the same three-field layout as the font-size adapter. One StyleElements.Measurement
 * adapter handles base, label and error in both directions. fromJson fills locals while the object
 * is open, then calls the constructor. toJson writes the fields back under the same names.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextLetterSpacingStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextLetterSpacingStyle>() {
  /**
   * The option order sets the branch numbers in fromJson: base is 0, label 1 and error 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "label", "error")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  /**
   * 71 = 21 for "GeneratedJsonAdapter(" + 49 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(71) { append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextLetterSpacingStyle").append(')') }

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextLetterSpacingStyle {
    var base: StyleElements.Measurement? = null
    var label: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Missing keys leave their variable null, and a key seen twice takes its last value.
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        1 -> label = nullableMeasurementAdapter.fromJson(reader)
        2 -> error = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, even a nested one, lets parsing go on past
          // properties this adapter does not model.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectTextLetterSpacingStyle(
        base = base,
        label = label,
        error = error)
  }

  public override
      fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectTextLetterSpacingStyle?) {
    // Throws instead of writing JSON null; nullable fields inside the object are still passed on
    // to the Measurement adapter.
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
