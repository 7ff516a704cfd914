/*
 * Converts between a JSON object and AttributeStyles.ButtonBasedBorderColorStyle using Moshi,
 * reading and writing a single "base" key. fromJson walks the object's keys and hands a "base"
 * value to a nested ComplexElementColor adapter taken from the Moshi instance. toJson writes
 * "base" through that same nested adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ButtonBasedBorderColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.ButtonBasedBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter:
      JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedBorderColorStyle {
    reader.beginObject()
    // Stays null when "base" is absent, so {} yields a style with base = null; a repeated "base"
    // key overwrites, so the last one wins.
    var base: StyleElements.ComplexElementColor? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Any other key gets -1, and its name and value are both skipped so extra fields don't
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedBorderColorStyle(
        base = base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedBorderColorStyle?) {
    // Only a non-null style can be written; callers that may pass null must use .nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedBorderColorStyle").append(')')
    }
}
