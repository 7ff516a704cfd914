/*
 * Reads and writes HorizontalStackAxisStyle as a one-member JSON object, mapping the "base" key
 * through Moshi's StyleElements.AxisContainer adapter in both directions.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_HorizontalStackAxisStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.HorizontalStackAxisStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The trailing "base" argument only labels this lookup in Moshi's error messages. It does not
   * choose the JSON key, which comes from options.
   */
  private val nullableAxisContainerAdapter: JsonAdapter<StyleElements.AxisContainer?> =
      moshi.adapter(StyleElements.AxisContainer::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackAxisStyle {
    var base: StyleElements.AxisContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableAxisContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned. Input such as {"base":
          // {...}, "extra": [1, 2]} still parses, and the unknown member is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackAxisStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackAxisStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableAxisContainerAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String {
    val result = "GeneratedJsonAdapter("
        .plus("AttributeStyles.HorizontalStackAxisStyle")
    return result.plus(')')
  }
}
