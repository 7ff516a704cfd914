/*
 * Converts a select-input background-color style to and from a JSON object; its only property is a
 * nullable ComplexElementColor named base. Writing always emits the base key. Reading takes base
 * if it is present and skips every other name.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputSelectBackgroundColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBackgroundColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter<StyleElements.ComplexElementColor?>(
      StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBackgroundColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * Given {"base": X, "other": 1}, base is decoded from X, and other is skipped along with its
   * value. Without a base key the style is built with base null.
   */
  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBackgroundColorStyle {
    reader.beginObject()
    var base: StyleElements.ComplexElementColor? = null
    while (reader.hasNext()) {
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
    return AttributeStyles.InputSelectBackgroundColorStyle(
        base = base
    )
  }

  /**
   * 69 = 21 for the prefix + 47 for the type name + 1 for the parenthesis, so the builder never
   * has to grow.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBackgroundColorStyle")
          .append(')')
   }
}
