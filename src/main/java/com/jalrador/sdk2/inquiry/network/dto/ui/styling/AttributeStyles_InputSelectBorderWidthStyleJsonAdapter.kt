/*
 * Reads and writes a select-input border-width style whose single property, base, is a nullable
 * MeasurementSet. The encoding of the set itself is left to the adapter Moshi supplies at
 * construction. This class only opens and closes the object, names the key, and skips unknown
 * names on input.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_InputSelectBorderWidthStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputSelectBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Fetched once per adapter instance and reused on every call; base is passed as the property
   * name for the lookup.
   */
  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter<StyleElements.MeasurementSet?>(StyleElements.MeasurementSet::class.java,
      emptySet(), "base")

  override fun toJson(writer: JsonWriter, value: AttributeStyles.InputSelectBorderWidthStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttributeStyles.InputSelectBorderWidthStyle {
    reader.beginObject()
    var base: StyleElements.MeasurementSet? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader) as
            StyleElements.MeasurementSet?
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputSelectBorderWidthStyle(
        base = base
    )
  }

  /**
   * 65 = 21 for the prefix + 43 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.InputSelectBorderWidthStyle")
          .append(')')
   }
}
