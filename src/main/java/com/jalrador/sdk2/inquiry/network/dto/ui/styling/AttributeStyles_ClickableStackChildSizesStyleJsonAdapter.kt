/*
 * Serializes ClickableStackChildSizesStyle as a JSON object whose one known key, "base", carries a
 * nullable StyleElements.ChildSizes converted by the adapter Moshi supplies.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_ClickableStackChildSizesStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackChildSizesStyle>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableChildSizesAdapter: JsonAdapter<StyleElements.ChildSizes?> =
      moshi.adapter(StyleElements.ChildSizes::class.java, emptySet(), "base")

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackChildSizesStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableChildSizesAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackChildSizesStyle {
    // Defaults to null, so an object without "base", such as {}, yields a style with base = null.
    var base: StyleElements.ChildSizes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableChildSizesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject expects the closing brace next; the loop above ensures that by consuming or
    // skipping every member.
    reader.endObject()
    return AttributeStyles.ClickableStackChildSizesStyle(
        base = base
    )
  }

  /**
   * 67 is the exact output length: 21 for the prefix, 45 for the type name, 1 for ')'.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackChildSizesStyle").append(')')
    }
}
