/*
 * Converts AttributeStyles.ButtonBasedTextColorStyle to and from a JSON object whose only
 * recognized key, "base", carries a ComplexElementColor. The color itself is parsed and written by
 * a ComplexElementColor adapter, taken from Moshi once when this adapter is built.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

class AttributeStyles_ButtonBasedTextColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ButtonBasedTextColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedTextColorStyle {
    reader.beginObject()
    var base: ComplexElementColor? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // base
          base = nullableComplexElementColorAdapter.fromJson(reader)
        }
        -1 -> {
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // fields are ignored and do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedTextColorStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedTextColorStyle?) {
    // Null is rejected here, so callers that must write null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * The capacity is exact: 21 + 41 + 1 = 63 characters.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedTextColorStyle")
      append(')') }
}
