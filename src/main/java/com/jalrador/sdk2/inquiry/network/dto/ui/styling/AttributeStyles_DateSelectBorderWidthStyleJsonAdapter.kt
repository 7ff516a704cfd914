/*
 * Serializes AttributeStyles.DateSelectBorderWidthStyle to and from JSON, with a single "base"
 * property holding a StyleElements.MeasurementSet. That value is delegated to an adapter obtained
 * from Moshi when this adapter is built. Reading collects "base" while skipping every other key,
 * and writing emits "base" inside one object.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_DateSelectBorderWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.DateSelectBorderWidthStyle>() {
  /**
   * selectName matches against this list, so "base" becomes index 0 and anything else becomes -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<StyleElements.MeasurementSet?> =
      moshi.adapter(StyleElements.MeasurementSet::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.DateSelectBorderWidthStyle {
    reader.beginObject()

    // Null unless a "base" key is read; a second "base" key replaces the first.
    var base: StyleElements.MeasurementSet? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed, so an unknown key of any shape is skipped
          // whole.
          reader.skipValue()
        }
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.DateSelectBorderWidthStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.DateSelectBorderWidthStyle?) {
    if (value_ == null) {
      // Writing a null style needs nullSafe() around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The delegate writes value_.base directly after the key has been written.
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 64 is 21 for the prefix, plus 42 for the type name, plus one closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.DateSelectBorderWidthStyle")
      append(')')
    }
}
