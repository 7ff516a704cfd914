/*
 * Converts JSON objects to and from AttributeStyles.GovernmentIdNfcScanFillColorStyle with Moshi.
 * A single nested colour adapter, made once at construction, reads and writes all three colour
 * slots. fromJson matches keys against a prebuilt options table, while toJson always emits the
 * same three names in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class AttributeStyles_GovernmentIdNfcScanFillColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.GovernmentIdNfcScanFillColorStyle>() {
  /**
   * Each name's position is the index selectName returns, so the when branches must keep 0 = base,
   * 1 = background and 2 = highlight.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "background", "highlight")

  private val nullableComplexElementColorAdapter:
      JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.GovernmentIdNfcScanFillColorStyle {
    // A key missing from the input leaves its slot null, and a repeated key keeps the last value
    // read.
    var base: StyleElements.ComplexElementColor? = null
    var background: StyleElements.ComplexElementColor? = null
    var highlight: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        1 -> background = nullableComplexElementColorAdapter.fromJson(reader)
        2 -> highlight = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key, so extra fields
          // do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.GovernmentIdNfcScanFillColorStyle(
        base = base,
        background = background,
        highlight = highlight
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: AttributeStyles.GovernmentIdNfcScanFillColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.name("background")
    nullableComplexElementColorAdapter.toJson(writer, value_.background)
    writer.name("highlight")
    nullableComplexElementColorAdapter.toJson(writer, value_.highlight)
    writer.endObject()
  }

  /**
   * Capacity 71 is the exact length: 21 for the prefix, 49 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.GovernmentIdNfcScanFillColorStyle").append(')') }
}
