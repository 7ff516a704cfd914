/*
 * Turns AttributeStyles.ButtonBasedWidthStyle into JSON and back, using an object with a single
 * recognized key, "base", whose value is a Measurement. That Measurement is parsed and written
 * through one adapter that Moshi supplies when this adapter is constructed.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Measurement

class AttributeStyles_ButtonBasedWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ButtonBasedWidthStyle>() {
  /**
   * Built once per adapter, so selectName can match "base" as index 0 on every read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<Measurement?> =
      moshi.adapter(Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedWidthStyle {
    reader.beginObject()
    var base: Measurement? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // base
          base = nullableMeasurementAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "base" never appeared, the style is built with base null; if it appeared twice, the last
    // value is kept.
    return AttributeStyles.ButtonBasedWidthStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * The capacity is exact: 59 = 21 + 37 + 1 characters.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedWidthStyle").append(')') }
}
