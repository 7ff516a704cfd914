/*
 * Converts a HorizontalStackAlignmentStyle to and from a JSON object whose one recognized member,
 * "base", holds a StyleElements.Position. Reading and writing both hand that member to a single
 * Position adapter obtained from Moshi.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_HorizontalStackAlignmentStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.HorizontalStackAlignmentStyle>() {
  /**
   * Index 0 in this list is what selectName returns for "base", which is why the when branch below
   * tests for 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
      moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackAlignmentStyle {
    var base: StyleElements.Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "base" overwrites the earlier value, so the last one wins. An object without
        // "base" yields a style whose base is null.
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackAlignmentStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackAlignmentStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The "base" name is written even when value_.base is null; the nested adapter writes whatever
    // follows it.
    nullablePositionAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String {
    val result = "GeneratedJsonAdapter("
        .plus("AttributeStyles.HorizontalStackAlignmentStyle")
    return result.plus(')')
  }
}
