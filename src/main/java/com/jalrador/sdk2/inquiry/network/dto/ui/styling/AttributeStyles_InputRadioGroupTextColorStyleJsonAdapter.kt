/*
 * Converts a text-color style with three optional SimpleElementColor values to and from a JSON
 * object. toJson throws on a null style instead of writing JSON null, and otherwise always writes
 * base, description and error. fromJson reads names in any order, keeps the recognized ones and
 * ignores the rest.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputRadioGroupTextColorStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputRadioGroupTextColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base",
      "description", "error")

  /**
   * The type is nullable so that a null property can be handed to this adapter. All three
   * properties go through this one instance.
   */
  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter<StyleElements.SimpleElementColor?>(StyleElements.SimpleElementColor::class.java,
      emptySet(), "base")

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputRadioGroupTextColorStyle?) {
    // A null style fails at once; callers that need null support wrap this adapter with nullSafe,
    // as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value.base)
    writer.name("description")
    nullableSimpleElementColorAdapter.toJson(writer, value.description)
    writer.name("error")
    nullableSimpleElementColorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupTextColorStyle {
    reader.beginObject()
    var base: StyleElements.SimpleElementColor? = null
    var description: StyleElements.SimpleElementColor? = null
    var error: StyleElements.SimpleElementColor? = null
    // The loop ends at the object's closing brace, which endObject below then consumes. Keys
    // missing from the input leave their variable null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableSimpleElementColorAdapter.fromJson(reader) as
            StyleElements.SimpleElementColor?
        1 -> description = nullableSimpleElementColorAdapter.fromJson(reader) as
            StyleElements.SimpleElementColor?
        2 -> error = nullableSimpleElementColorAdapter.fromJson(reader) as
            StyleElements.SimpleElementColor?
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputRadioGroupTextColorStyle(
        base = base,
        description = description,
        error = error
    )
  }

  /**
   * 67 = 21 for the prefix + 45 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupTextColorStyle")
          .append(')')
   }
}
