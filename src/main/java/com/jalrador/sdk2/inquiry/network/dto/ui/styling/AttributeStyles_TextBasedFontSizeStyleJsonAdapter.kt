/*
 * Converts a TextBasedFontSizeStyle to and from JSON, where "base" is the only key read and the
 * only key written, and its value is delegated to the StyleElements.Measurement adapter. The key
 * options and nested adapter are created once per adapter instance and reused by every call.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_TextBasedFontSizeStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.TextBasedFontSizeStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  /**
   * Sized at 60: 21 for the prefix + 38 for the type name + 1.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.TextBasedFontSizeStyle").append(')') }

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontSizeStyle {
    var base: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Skipping the name before the value leaves the reader positioned at the next key.
          reader.skipValue()
        }
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontSizeStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.TextBasedFontSizeStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
