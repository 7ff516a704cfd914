/*
 * Converts an AttributeStyles.InputCheckboxLetterSpacingStyle to and from a JSON object with three
 * optional Measurement entries: base, description and error. Reading gathers each entry into a
 * local through one shared Measurement adapter and builds the style once the object closes.
 * Writing emits the same three names in a fixed order through that adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

public class AttributeStyles_InputCheckboxLetterSpacingStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputCheckboxLetterSpacingStyle>() {
  /**
   * selectName returns 0, 1 or 2 in this order, so reordering these names means reordering the
   * when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  /**
   * One adapter serves all three fields; the "base" argument only labels a lookup failure.
   */
  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputCheckboxLetterSpacingStyle {
    // A key absent from the JSON leaves its local null, and a repeated key keeps its last value.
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
    return AttributeStyles.InputCheckboxLetterSpacingStyle(
        base = base,
        description = description,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: AttributeStyles.InputCheckboxLetterSpacingStyle?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
   * 69 is the exact length: 21 for the prefix, 47 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(69) {

    append("GeneratedJsonAdapter(").append("AttributeStyles.InputCheckboxLetterSpacingStyle").append(')')
  }
}
