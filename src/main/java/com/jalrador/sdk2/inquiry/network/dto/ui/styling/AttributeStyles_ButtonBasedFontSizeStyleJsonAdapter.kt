/*
 * Reads and writes a ButtonBasedFontSizeStyle as a JSON object with one recognised key, "base",
 * whose value goes through the Measurement adapter Moshi supplies; fromJson collects that value
 * into a local and builds the style only after the object closes.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

internal class AttributeStyles_ButtonBasedFontSizeStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedFontSizeStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedFontSizeStyle {
    var base: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With one option, selectName yields 0 for "base" and -1 for any other key; a repeated
      // "base" overwrites the earlier value, and a missing one leaves base null.
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedFontSizeStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedFontSizeStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(62) {
        // Capacity 62 is the exact length: a 21-character prefix, a 40-character type name and the
        // closing parenthesis.
        append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedFontSizeStyle")
            .append(')')
      }
}
