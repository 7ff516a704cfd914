/*
 * Converts AttributeStyles.DateSelectBorderColorStyle to and from its JSON object form. The single
 * "base" property is handed to a StyleElements.ComplexElementColor adapter obtained from Moshi at
 * construction. fromJson scans the object's keys and builds the style from what it collected, and
 * toJson writes that one key back out.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_DateSelectBorderColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.DateSelectBorderColorStyle>() {
  /**
   * Built once so that selectName can match "base" to index 0 by its position in this list; any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.DateSelectBorderColorStyle {
    reader.beginObject()

    // Stays null when the object has no "base" key, and if the key repeats, the last value read
    // wins.
    var base: StyleElements.ComplexElementColor? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so unknown
          // properties are tolerated rather than failing the parse.
          reader.skipValue()
        }
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.DateSelectBorderColorStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.DateSelectBorderColorStyle?) {
    if (value_ == null) {
      // A null style is rejected here, so callers must wrap this adapter with nullSafe() to write
      // a null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * The capacity of 64 is the 21-character prefix, plus the 42-character type name, plus one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.DateSelectBorderColorStyle")
      append(')')
    }
}
