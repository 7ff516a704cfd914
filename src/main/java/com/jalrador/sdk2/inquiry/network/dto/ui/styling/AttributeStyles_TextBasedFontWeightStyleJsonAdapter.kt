/*
 * Reads and writes a TextBasedFontWeightStyle as a JSON object with one field, "base", whose value
 * is parsed and emitted by the adapter Moshi supplies for StyleElements.FontWeightContainer. Only
 * construction sets up state, namely the key options and that adapter, so fromJson and toJson can
 * be called in any order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_TextBasedFontWeightStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.TextBasedFontWeightStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableFontWeightContainerAdapter: JsonAdapter<StyleElements.FontWeightContainer?> =
      moshi.adapter(StyleElements.FontWeightContainer::class.java, emptySet(), "base")

  /**
   * 62 = 21 for the prefix, 40 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.TextBasedFontWeightStyle").append(')')
      }

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedFontWeightStyle {
    var base: StyleElements.FontWeightContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableFontWeightContainerAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.TextBasedFontWeightStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.TextBasedFontWeightStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when base is null, and the nested adapter decides what value follows
    // it.
    writer.name("base")
    nullableFontWeightContainerAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
