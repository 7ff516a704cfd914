/*
 * Reads and writes an AttributeStyles.InputCheckboxLineHeightStyle as a JSON object whose keys
 * base, description and error each hold an optional Measurement. fromJson walks the object, routes
 * each known key to the shared Measurement adapter and skips the rest, then constructs the style.
 * toJson writes the three keys back in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

public class AttributeStyles_InputCheckboxLineHeightStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputCheckboxLineHeightStyle>() {
  /**
   * The branch numbers in fromJson are positions in this list, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputCheckboxLineHeightStyle {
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
    // Every field is passed even when null, so an empty JSON object yields a style whose three
    // values are all null.
    return AttributeStyles.InputCheckboxLineHeightStyle(base = base, description = description,
        error = error)
  }

  override fun toJson(writer: JsonWriter, `value_`: AttributeStyles.InputCheckboxLineHeightStyle?) {
    // A null style is rejected here instead of being written as JSON null; wrapping the adapter
    // with nullSafe handles null before this method is reached.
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
   * 66 is the exact length: 21 for the prefix, 44 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(66) {

    append("GeneratedJsonAdapter(").append("AttributeStyles.InputCheckboxLineHeightStyle").append(')')
  }
}
