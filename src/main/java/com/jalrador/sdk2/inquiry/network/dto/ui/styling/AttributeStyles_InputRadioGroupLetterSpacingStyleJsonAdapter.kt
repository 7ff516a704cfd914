/*
 * Converts a letter-spacing style that holds three optional measurements to and from a JSON
 * object. Writing always emits base, description and error in that order, whether or not they are
 * null. Reading fills whichever of the three appear, skips any other name and builds the style
 * from what it found.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputRadioGroupLetterSpacingStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.InputRadioGroupLetterSpacingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base",
      "description", "error")

  /**
   * Looked up once and shared by all three properties, since they have the same type.
   */
  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter<StyleElements.Measurement?>(StyleElements.Measurement::class.java,
      emptySet(), "base")

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputRadioGroupLetterSpacingStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.base)
    writer.name("description")
    nullableMeasurementAdapter.toJson(writer, value.description)
    writer.name("error")
    nullableMeasurementAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupLetterSpacingStyle {
    reader.beginObject()
    var base: StyleElements.Measurement? = null
    var description: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null
    while (reader.hasNext()) {
      // The index follows the order in options, 0 to 2. An unknown name gives -1 and is left
      // unread by selectName, so the name is skipped before its value.
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader) as StyleElements.Measurement?
        1 -> description = nullableMeasurementAdapter.fromJson(reader) as StyleElements.Measurement?
        2 -> error = nullableMeasurementAdapter.fromJson(reader) as StyleElements.Measurement?
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Keys that never appeared stay null, so {} yields a style with all three null. A repeated key
    // keeps its last value.
    reader.endObject()
    return AttributeStyles.InputRadioGroupLetterSpacingStyle(
        base = base,
        description = description,
        error = error
    )
  }

  /**
   * 71 is the exact length of the result: 21 for the prefix, 49 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupLetterSpacingStyle").append(')')
   }
}
