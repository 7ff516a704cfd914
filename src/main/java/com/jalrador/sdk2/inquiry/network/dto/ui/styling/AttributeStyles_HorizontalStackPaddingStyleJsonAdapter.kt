/*
 * Maps a HorizontalStackPaddingStyle to and from a JSON object holding a single "base"
 * MeasurementSet, through a nested adapter fetched from Moshi when this adapter is built; reading
 * ignores unrecognised keys.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_HorizontalStackPaddingStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.HorizontalStackPaddingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")
  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackPaddingStyle {
    reader.beginObject()
    // A missing "base" and a null "base" both give a style whose base is null.
    var base: StyleElements.MeasurementSet? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackPaddingStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackPaddingStyle?) {
    if (value_ == null) {
      // Null values are refused here; callers that need null support wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // Passes base straight to the nested adapter, including when it is null.
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * The number is only the builder's starting capacity; the string still grows if it is longer.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackPaddingStyle").append(')')
    }
}
