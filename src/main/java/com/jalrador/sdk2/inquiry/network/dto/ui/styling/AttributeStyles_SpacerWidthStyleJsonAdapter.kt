/*
 * Maps a SpacerWidthStyle to and from a JSON object keyed only by "base", whose value goes through
 * the nested StyleElements.Measurement adapter. The constructor builds that adapter and the key
 * options once, and fromJson and toJson then use them independently.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_SpacerWidthStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.SpacerWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  /**
   * 54 = 21 for the prefix + 32 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.SpacerWidthStyle").append(')') }

  override fun fromJson(reader: JsonReader): AttributeStyles.SpacerWidthStyle {
    var base: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If "base" is absent the result holds null, and if it appears twice the later value wins.
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.SpacerWidthStyle(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributeStyles.SpacerWidthStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
