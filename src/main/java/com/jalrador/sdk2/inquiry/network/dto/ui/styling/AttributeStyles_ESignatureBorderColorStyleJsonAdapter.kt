/*
 * Converts AttributeStyles.ESignatureBorderColorStyle to and from a JSON object whose only
 * recognised key is "base". The value of that key is handed to the adapter Moshi supplies for
 * StyleElements.ComplexElementColor. Reading keeps "base" and drops every other name, and writing
 * emits that single key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_ESignatureBorderColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.ESignatureBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter:
      JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  /**
   * The buffer size 64 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 42
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ESignatureBorderColorStyle").append(')')
      }

  public override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureBorderColorStyle {
    // Stays null when the object has no "base" key, so reading {} yields a style whose base is
    // null.
    var base: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureBorderColorStyle(
        base = base,
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureBorderColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
