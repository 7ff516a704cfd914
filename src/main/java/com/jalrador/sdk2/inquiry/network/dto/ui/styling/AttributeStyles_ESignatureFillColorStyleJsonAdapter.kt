/*
 * Turns AttributeStyles.ESignatureFillColorStyle into a JSON object holding one "base" key and
 * parses it back. The key's value is delegated to Moshi's adapter for
 * StyleElements.SimpleElementColor, and other keys are ignored on input.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_ESignatureFillColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.ESignatureFillColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter:
      JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  /**
   * The capacity is 62, made up of 21 characters for the prefix, 40 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ESignatureFillColorStyle").append(')')
      }

  public override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureFillColorStyle {
    var base: StyleElements.SimpleElementColor? = null
    // beginObject fails unless the next token opens an object, so a bare value or an array is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace once hasNext reports no more names; the result is built only
    // after the whole object has been read.
    reader.endObject()
    return AttributeStyles.ESignatureFillColorStyle(
        base = base,
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureFillColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
