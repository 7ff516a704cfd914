/*
 * Serializes HorizontalStackBorderColorStyle as {"base": <SimpleElementColor>} and parses that
 * shape back. The nested color goes to a SimpleElementColor adapter from Moshi, and any other keys
 * are ignored on input.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_HorizontalStackBorderColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.HorizontalStackBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Resolved once in the constructor and reused for every read and write. This adapter holds no
   * per-call state beyond the local variables in fromJson.
   */
  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  override
      fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackBorderColorStyle {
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
    reader.endObject()
    return AttributeStyles.HorizontalStackBorderColorStyle(
        base = base
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackBorderColorStyle?) {
    // A null style is rejected with a NullPointerException before anything reaches the writer, so
    // no partial object is emitted.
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
        .plus("AttributeStyles.HorizontalStackBorderColorStyle")
    return result.plus(')')
  }
}
