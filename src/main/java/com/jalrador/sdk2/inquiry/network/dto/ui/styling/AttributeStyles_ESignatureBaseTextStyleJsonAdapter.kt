/*
 * Maps AttributeStyles.ESignatureBaseTextStyle to and from a JSON object with one known key,
 * "base", whose value is a TextBasedComponentStyle. That value is read and written by an adapter
 * obtained from Moshi at construction. fromJson loops over the keys, keeping "base" and skipping
 * the rest, and then constructs the style; toJson writes the key back inside one object.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ESignatureBaseTextStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ESignatureBaseTextStyle>() {
  /**
   * Index 0 in this list is what selectName returns for "base"; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableTextBasedComponentStyleAdapter: JsonAdapter<TextBasedComponentStyle?> =
      moshi.adapter(TextBasedComponentStyle::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureBaseTextStyle {
    reader.beginObject()

    // Left null when "base" is absent, and a duplicate "base" key keeps only its last value.
    var base: TextBasedComponentStyle? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed, or the next selectName would
          // land on a value instead of a key.
          reader.skipValue()
        }
        0 -> base = nullableTextBasedComponentStyleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureBaseTextStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureBaseTextStyle?) {
    if (value_ == null) {
      // Callers who need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableTextBasedComponentStyleAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 61 is 21 for the prefix, plus 39 for the type name, plus one parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.ESignatureBaseTextStyle")
      append(')')
    }
}
