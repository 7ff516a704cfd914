/*
 * Converts AttributeStyles.ESignatureSecondaryButtonStylesContainer to and from a JSON object
 * keyed only by "base". That key's value goes through Moshi's adapter for
 * ButtonCancelComponentStyle. Any other key is discarded on input, and toJson rejects a null
 * container.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_ESignatureSecondaryButtonStylesContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.ESignatureSecondaryButtonStylesContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableButtonCancelComponentStyleAdapter:
      JsonAdapter<ButtonCancelComponentStyle?> =
      moshi.adapter(ButtonCancelComponentStyle::class.java, emptySet(), "base")

  /**
   * The capacity is 78, from 21 characters for the prefix, 56 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ESignatureSecondaryButtonStylesContainer").append(')')
      }

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.ESignatureSecondaryButtonStylesContainer {
    var base: ButtonCancelComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Delegates the entire nested value to the cancel-button style adapter; this class does
        // not inspect its contents.
        0 -> base = nullableButtonCancelComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureSecondaryButtonStylesContainer(
        base = base,
        )
  }

  public override
      fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureSecondaryButtonStylesContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableButtonCancelComponentStyleAdapter.toJson(writer, value_.base)
    // Closes the object opened by beginObject, so the output holds the base key and nothing else.
    writer.endObject()
  }
}
