/*
 * Reads and writes a select-input border-radius style whose single property, base, is a nullable
 * Measurement. toJson rejects a null style and otherwise writes one object with the base key.
 * fromJson accepts the keys in any order, uses only base, and returns a style with base null when
 * that key is absent.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputSelectBorderRadiusStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBorderRadiusStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter<StyleElements.Measurement?>(StyleElements.Measurement::class.java,
      emptySet(), "base")

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBorderRadiusStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderRadiusStyle {
    reader.beginObject()
    var base: StyleElements.Measurement? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If base appears more than once, the last occurrence wins.
        0 -> base = nullableMeasurementAdapter.fromJson(reader) as StyleElements.Measurement?
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace that ended the loop, leaving the reader positioned after this
    // object for its caller.
    reader.endObject()
    return AttributeStyles.InputSelectBorderRadiusStyle(
        base = base
    )
  }

  /**
   * 66 = 21 for the prefix + 44 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBorderRadiusStyle")
          .append(')')
   }
}
