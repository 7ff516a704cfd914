/*
 * Maps AttributeStyles.ButtonBasedMarginStyle to and from a JSON object with one known key,
 * "base", which holds a MeasurementSet. Both fromJson and toJson pass that value to one
 * MeasurementSet adapter, fetched from Moshi at construction, so reading and writing share one
 * format.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

class AttributeStyles_ButtonBasedMarginStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ButtonBasedMarginStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedMarginStyle {
    reader.beginObject()
    var base: MeasurementSet? = null
    while(reader.hasNext()) {
      // A repeated "base" overwrites the earlier value, and an absent one leaves base null. Any
      // other key gives -1, and its name and value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          // base
          base = nullableMeasurementSetAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedMarginStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * Capacity 60 is the exact length: 21 prefix characters, 38 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedMarginStyle").append(')') }
}
