/*
 * Converts ComplexTextBasedFontFamilyStyle to and from a JSON object with five optional keys,
 * base, value, placeholder, label and error, each holding a nullable StyleElements.FontName. One
 * nested adapter from Moshi serves all five. On read, keys may arrive in any order, unknown ones
 * are skipped and absent ones stay null; on write, the five are emitted in the fixed order listed.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_ComplexTextBasedFontFamilyStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ComplexTextBasedFontFamilyStyle>() {
  /**
   * Order matters: a key's position here is the index selectName returns, so "label" gives 3 and
   * fromJson's branch 3 assigns label.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("base", "value", "placeholder", "label", "error")

  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> =
      moshi.adapter(StyleElements.FontName::class.java, emptySet(), "base")

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ComplexTextBasedFontFamilyStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableFontNameAdapter.toJson(writer, value_.base)
    writer.name("value")
    nullableFontNameAdapter.toJson(writer, value_.value)
    writer.name("placeholder")
    nullableFontNameAdapter.toJson(writer, value_.placeholder)
    writer.name("label")
    nullableFontNameAdapter.toJson(writer, value_.label)
    writer.name("error")
    nullableFontNameAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.ComplexTextBasedFontFamilyStyle {
    // All five start null, so an object containing only "error" yields a style whose other four
    // fields are null.
    var base: StyleElements.FontName? = null
    var value: StyleElements.FontName? = null
    var placeholder: StyleElements.FontName? = null
    var label: StyleElements.FontName? = null
    var error: StyleElements.FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableFontNameAdapter.fromJson(reader)
        1 -> value = nullableFontNameAdapter.fromJson(reader)
        2 -> placeholder = nullableFontNameAdapter.fromJson(reader)
        3 -> label = nullableFontNameAdapter.fromJson(reader)
        4 -> error = nullableFontNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ComplexTextBasedFontFamilyStyle(
        base = base,
        value = value,
        placeholder = placeholder,
        label = label,
        error = error
    )
  }

  /**
   * 69 is the exact output length: 21 for the prefix, 47 for the type name, 1 for ')'.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ComplexTextBasedFontFamilyStyle").append(')')
    }
}
