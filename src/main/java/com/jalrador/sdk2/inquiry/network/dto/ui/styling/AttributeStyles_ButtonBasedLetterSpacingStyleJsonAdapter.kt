/*
 * Parses and writes a ButtonBasedLetterSpacingStyle as a JSON object whose one meaningful key,
 * "base", holds a Measurement handled by the adapter Moshi provides; other keys are skipped.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

internal class AttributeStyles_ButtonBasedLetterSpacingStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedLetterSpacingStyle>() {
  /**
   * The options table maps "base" to index 0, and selectName returns -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedLetterSpacingStyle {
    var base: Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "base" appears twice, the second value replaces the first.
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedLetterSpacingStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedLetterSpacingStyle?) {
    // A null style throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(67) {
        // 67 covers the 21-character prefix, the 45-character type name and the closing
        // parenthesis exactly.
        append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedLetterSpacingStyle")
            .append(')')
      }
}
