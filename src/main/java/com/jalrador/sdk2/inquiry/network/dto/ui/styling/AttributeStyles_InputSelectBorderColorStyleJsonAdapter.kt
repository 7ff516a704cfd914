/*
 * Serializes a select-input border-color style that has a single nullable ComplexElementColor
 * property, base, and rebuilds it from JSON. Both the reader loop and the writer hand the color
 * itself to an adapter obtained from Moshi at construction. This class handles only the
 * surrounding object and its one key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputSelectBorderColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter<StyleElements.ComplexElementColor?>(
      StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBorderColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderColorStyle {
    reader.beginObject()
    var base: StyleElements.ComplexElementColor? = null
    while (reader.hasNext()) {
      // selectName returns 0 for base and -1 for any other name. A -1 leaves the name unread,
      // hence skipName followed by skipValue.
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader) as
            StyleElements.ComplexElementColor?
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectBorderColorStyle(
        base = base
    )
  }

  /**
   * 65 = 21 + 43 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBorderColorStyle")
          .append(')')
   }
}
