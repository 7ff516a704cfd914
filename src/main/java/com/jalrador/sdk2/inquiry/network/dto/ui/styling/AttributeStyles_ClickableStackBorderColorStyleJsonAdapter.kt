/*
 * Converts AttributeStyles.ClickableStackBorderColorStyle to and from a JSON object that carries a
 * ComplexElementColor under "base". One ComplexElementColor adapter, obtained from Moshi when this
 * adapter is constructed, handles the value in both directions. This class matches the key and
 * opens and closes the object.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

class AttributeStyles_ClickableStackBorderColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderColorStyle {
    reader.beginObject()
    var base: ComplexElementColor? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "base" in options, and a repeat of the key replaces the
        // earlier value.
        0 -> {
          // base
          base = nullableComplexElementColorAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackBorderColorStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackBorderColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when base is null, which leaves how null is written to the delegate
    // adapter and the writer.
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * The capacity is exact: 68 = 21 + 46 + 1 characters.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBorderColorStyle")
      append(')') }
}
