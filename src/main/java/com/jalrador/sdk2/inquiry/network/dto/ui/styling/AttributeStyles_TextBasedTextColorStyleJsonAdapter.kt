/*
 * Converts a TextBasedTextColorStyle to and from a JSON object whose only recognized key is
 * "base". The color value itself is read and written by a SimpleElementColor adapter that Moshi
 * supplies once, at construction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_TextBasedTextColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.TextBasedTextColorStyle>() {
  /**
   * selectName matches "base" to index 0 without building strings, and returns -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.TextBasedTextColorStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedTextColorStyle {
    reader.beginObject()
    // Stays null when "base" is absent, so an empty object {} yields a style with base = null.
    var base: StyleElements.SimpleElementColor? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "base" appears twice, the later value overwrites the earlier one.
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedTextColorStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedTextColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when base is null.
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
