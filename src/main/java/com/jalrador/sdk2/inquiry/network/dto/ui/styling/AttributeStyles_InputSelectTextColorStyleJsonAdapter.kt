/*
 * Converts JSON objects to and from AttributeStyles.InputSelectTextColorStyle with Moshi. All four
 * color fields go through one nested StyleElements.ComplexElementColor adapter. Reading accepts
 * the fields in any order and builds the object only after the JSON object closes. Writing always
 * emits the four names in one fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputSelectTextColorStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.InputSelectTextColorStyle>() {
  /**
   * The position of each name is the index that selectName returns and that fromJson branches on:
   * "value" is 0 and "error" is 3. Reordering this list without changing the branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "placeholder", "label",
      "error")

  /**
   * One nullable adapter is shared because all four fields have the same type.
   */
  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "value")

  /**
   * The capacity 63 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 41 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(63) { append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectTextColorStyle").append(')') }

  public override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectTextColorStyle {
    var value_: StyleElements.ComplexElementColor? = null
    var placeholder: StyleElements.ComplexElementColor? = null
    var label: StyleElements.ComplexElementColor? = null
    var error: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A field absent from the JSON keeps its null start value, and a name that appears twice
      // keeps the last value read.
      when (reader.selectName(options)) {
        0 -> value_ = nullableComplexElementColorAdapter.fromJson(reader)
        1 -> placeholder = nullableComplexElementColorAdapter.fromJson(reader)
        2 -> label = nullableComplexElementColorAdapter.fromJson(reader)
        3 -> error = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array whole, so the next hasNext and
          // selectName start at the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectTextColorStyle(
        value = value_,
        placeholder = placeholder,
        label = label,
        error = error)
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputSelectTextColorStyle?) {
    // Only the top-level object must be non-null; each field, null included, goes to the nested
    // adapter unchanged.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in this fixed order, whatever order they had in the JSON that was read.
    writer.name("value")
    nullableComplexElementColorAdapter.toJson(writer, value_.value)
    writer.name("placeholder")
    nullableComplexElementColorAdapter.toJson(writer, value_.placeholder)
    writer.name("label")
    nullableComplexElementColorAdapter.toJson(writer, value_.label)
    writer.name("error")
    nullableComplexElementColorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
