/*
 * Converts AttributeStyles.InputSelectTextLineHeightStyle to and from a JSON object with the
 * optional keys base, label and error. One Measurement adapter, taken from Moshi at construction,
 * handles all three values. fromJson collects the values into locals and builds the style once the
 * object closes. toJson writes the three keys in that fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextLineHeightStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextLineHeightStyle>() {
  /**
   * selectName returns the position of the key in this list: 0 for base, 1 for label and 2 for
   * error. If you reorder this list, reorder the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "label", "error")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextLineHeightStyle").append(')') }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectTextLineHeightStyle?) {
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

  public override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextLineHeightStyle {
    var base: StyleElements.Measurement? = null
    var label: StyleElements.Measurement? = null
    var error: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and a missing
      // key leaves its property null.
      when (reader.selectName(options)) {
        0 -> {
          base = nullableMeasurementAdapter.fromJson(reader)
        }
        1 -> {
          label = nullableMeasurementAdapter.fromJson(reader)
        }
        2 -> {
          error = nullableMeasurementAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectTextLineHeightStyle(
        base = base,
        label = label,
        error = error
    )
  }
}
