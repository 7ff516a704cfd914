/*
 * Converts a RemoteImageHeightStyle to and from a JSON object with a single "base" key. The value
 * goes through a Moshi adapter for StyleElements.Measurement, which is built once in the
 * constructor and shared by reading and writing, so both directions use the same key and nested
 * format.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_RemoteImageHeightStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.RemoteImageHeightStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")
  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.RemoteImageHeightStyle {
    var base: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "base" and -1 for any other name, and if "base" appears twice the
      // later value wins.
      when (reader.selectName(options)) {
        0 -> base  = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one without "base", still yields a style, with base left null.
    return AttributeStyles.RemoteImageHeightStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.RemoteImageHeightStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.RemoteImageHeightStyle").append(')') }
}
