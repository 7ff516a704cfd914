/*
 * Reads and writes AttributeStyles.ClickableStackBackgroundColorStyle as a JSON object whose sole
 * recognized key, "base", holds a ComplexElementColor. fromJson collects that value in a local and
 * skips every other key, then builds the style. toJson writes the key back and lets the
 * ComplexElementColor adapter write its value.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.ComplexElementColor

class AttributeStyles_ClickableStackBackgroundColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBackgroundColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<ComplexElementColor?> =
      moshi.adapter(ComplexElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBackgroundColorStyle {
    reader.beginObject()
    var base: ComplexElementColor? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // Closing the object here requires the loop to have consumed every entry, known or unknown.
    reader.endObject()
    return AttributeStyles.ClickableStackBackgroundColorStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AttributeStyles.ClickableStackBackgroundColorStyle?) {
    // Writing requires a non-null style, and null support comes only from wrapping the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * The capacity is exact: 72 = 21 + 50 + 1 characters.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBackgroundColorStyle")
      append(')') }
}
