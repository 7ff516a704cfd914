/*
 * Converts AttributeStyles.LocalImageFillColorStyle to and from a JSON object with the keys base
 * and background. Both are SimpleElementColor values handled by one adapter taken from Moshi at
 * construction. Reading fills two locals as matching keys appear and builds the style after
 * endObject. Writing emits base, then background.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_LocalImageFillColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.LocalImageFillColorStyle>() {
  /**
   * selectName returns the index in this list, 0 for base and 1 for background, which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "background")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  /**
   * Capacity 62 equals the label's length (21 + 40 + 1), so the builder never grows.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.LocalImageFillColorStyle")
      .append(')') }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.LocalImageFillColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.base)

    writer.name("background")
    nullableSimpleElementColorAdapter.toJson(writer, value_.background)

    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AttributeStyles.LocalImageFillColorStyle {
    var base: StyleElements.SimpleElementColor? = null
    var background: StyleElements.SimpleElementColor? = null
    // Absent keys leave their local null, and duplicates keep the last value read. Unknown keys
    // fall to the -1 branch and are skipped.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableSimpleElementColorAdapter.fromJson(reader)
        }
        1 -> {
          background = nullableSimpleElementColorAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.LocalImageFillColorStyle(
        base = base,
        background = background
    )
  }
}
