/*
 * Converts the e-signature text colour style between a JSON object and
 * AttributeStyles.ESignatureTextColorStyle using Moshi. One delegate adapter for
 * StyleElements.ComplexElementColor handles all four slots, so the slots differ only in which key
 * each one binds to. Reading stores each slot in a local variable as its key arrives and builds
 * the object once the JSON object closes. Writing emits the keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ESignatureTextColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.ESignatureTextColorStyle>() {
  /**
   * The indices here must line up with the branches in fromJson: value is 0, placeholder 1, label
   * 2 and error 3. Reordering this list would silently swap slots.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "placeholder", "label",
      "error")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureTextColorStyle {
    // Every slot starts as null, so a key missing from the JSON leaves that slot null, and a key
    // given twice keeps its last value.
    var value: StyleElements.ComplexElementColor? = null
    var placeholder: StyleElements.ComplexElementColor? = null
    var label: StyleElements.ComplexElementColor? = null
    var error: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableComplexElementColorAdapter.fromJson(reader)
        1 -> placeholder = nullableComplexElementColorAdapter.fromJson(reader)
        2 -> label = nullableComplexElementColorAdapter.fromJson(reader)
        3 -> error = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureTextColorStyle(
        value = value,
        placeholder = placeholder,
        label = label,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value: AttributeStyles.ESignatureTextColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableComplexElementColorAdapter.toJson(writer, value.value)
    writer.name("placeholder")
    nullableComplexElementColorAdapter.toJson(writer, value.placeholder)
    writer.name("label")
    nullableComplexElementColorAdapter.toJson(writer, value.label)
    writer.name("error")
    nullableComplexElementColorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * Capacity 62 is the exact length of the result: 21 characters for the prefix, 40 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ESignatureTextColorStyle").append(')') }
}
