/*
 * Serializes AttributeStyles.FooterColorStyle, which wraps a single base
 * StyleElements.SimpleElementColor, as a JSON object keyed by base, using the Moshi adapter for
 * that colour type.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_FooterColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.FooterColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.FooterColorStyle {
    var base: StyleElements.SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only base maps to index 0. Every other key is dropped with skipName and then skipValue, in
      // that order, so that both the name and its value are consumed.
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
    return AttributeStyles.FooterColorStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value: AttributeStyles.FooterColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 54 matches the length of the result: 21 for the prefix, 32 for
   * AttributeStyles.FooterColorStyle and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.FooterColorStyle").append(')') }
}
