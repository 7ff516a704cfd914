/*
 * Serializes a TextBasedFontFamilyStyle as a one-key JSON object, "base", whose value is read and
 * written by Moshi's adapter for StyleElements.FontName. Unrecognized keys are discarded on read,
 * so they are lost when an object is read and then written back.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_TextBasedFontFamilyStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.TextBasedFontFamilyStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> =
      moshi.adapter(StyleElements.FontName::class.java, emptySet(), "base")

  /**
   * 62 characters exactly: 21 of prefix, 40 of type name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.TextBasedFontFamilyStyle").append(')')
      }

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontFamilyStyle {
    var base: StyleElements.FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableFontNameAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontFamilyStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.TextBasedFontFamilyStyle?) {
    // A null value throws instead of producing JSON null, and Moshi's nullSafe() wrapper is the
    // way to allow null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableFontNameAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
