/*
 * Reads and writes HorizontalStackBorderWidthStyle as a JSON object with a single "base" member
 * holding a StyleElements.MeasurementSet. That value is handed to Moshi's MeasurementSet adapter,
 * and unknown keys are skipped when reading.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_HorizontalStackBorderWidthStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.HorizontalStackBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Requested by class with no qualifier annotations, so Moshi supplies its plain adapter for
   * MeasurementSet.
   */
  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override
      fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackBorderWidthStyle {
    var base: StyleElements.MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackBorderWidthStyle(
        base = base
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: AttributeStyles.HorizontalStackBorderWidthStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // "base" is the first and only member written. The output for a given style is therefore
    // fixed, apart from what the nested adapter emits.
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String {
    val result = "GeneratedJsonAdapter("
        .plus("AttributeStyles.HorizontalStackBorderWidthStyle")
    return result.plus(')')
  }
}
