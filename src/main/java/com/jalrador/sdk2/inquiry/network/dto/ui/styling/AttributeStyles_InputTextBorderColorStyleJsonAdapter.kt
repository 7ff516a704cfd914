/*
 * Reads and writes AttributeStyles.InputTextBorderColorStyle as a JSON object whose only
 * recognised key, base, holds a ComplexElementColor handled by the adapter Moshi supplies at
 * construction.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputTextBorderColorStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeStyles.InputTextBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputTextBorderColorStyle")
      .append(')') }

  public override
      fun toJson(writer: JsonWriter, value_: AttributeStyles.InputTextBorderColorStyle?) {
    // Null is rejected here rather than emitted because the body needs a non-null style to read
    // base. Null handling for this type comes from wrapping the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)

    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AttributeStyles.InputTextBorderColorStyle {
    var base: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If base appears more than once, the last occurrence wins. If it never appears, base
          // stays null.
          base = nullableComplexElementColorAdapter.fromJson(reader)
        }
        -1 -> {
          // Any other key (index -1) is skipped together with its whole value, nested objects
          // included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputTextBorderColorStyle(
        base = base
    )
  }
}
