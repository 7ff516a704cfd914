/*
 * Reads and writes a HorizontalStackMarginStyle as a JSON object whose only recognised key is
 * "base". The value of that key is handed to a MeasurementSet adapter that is looked up from Moshi
 * once, when this adapter is built. Reading drops every other key, and writing always emits
 * "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_HorizontalStackMarginStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.HorizontalStackMarginStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")
  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackMarginStyle {
    reader.beginObject()
    // Left null when "base" is absent; if the key repeats, the last value wins.
    var base: StyleElements.MeasurementSet? = null
    while (reader.hasNext()) {
      // Index 0 means "base" and -1 means any other key; for -1 both the name and the value are
      // skipped so the reader stays aligned.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackMarginStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackMarginStyle").append(')')
    }
}
