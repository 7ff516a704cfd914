/*
 * Maps HorizontalStackBackgroundColorStyle to and from a JSON object carrying one "base" member of
 * type StyleElements.SimpleElementColor. fromJson walks the object once, keeping "base" and
 * discarding everything else, then builds the style. toJson writes the same single member back.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_HorizontalStackBackgroundColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.HorizontalStackBackgroundColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  override
      fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackBackgroundColorStyle {
    // Starts as null so that an empty object {} still produces a style, with base left null.
    var base: StyleElements.SimpleElementColor? = null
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
    // endObject must follow the loop because it consumes the closing brace. That lets an enclosing
    // reader continue with the next token.
    reader.endObject()
    return AttributeStyles.HorizontalStackBackgroundColorStyle(
        base = base
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackBackgroundColorStyle?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String {
    val result = "GeneratedJsonAdapter("
        .plus("AttributeStyles.HorizontalStackBackgroundColorStyle")
    return result.plus(')')
  }
}
