/*
 * Maps AttributeStyles.ESignatureBorderRadiusStyle to a one-key JSON object and back. The "base"
 * value is read and written through Moshi's adapter for StyleElements.Measurement, and any other
 * key is skipped when reading.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_ESignatureBorderRadiusStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.ESignatureBorderRadiusStyle>() {
  /**
   * selectName matches each name against this table, returning 0 for "base" and -1 for anything
   * else, and those two results are the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ESignatureBorderRadiusStyle").append(')')
      }

  public override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureBorderRadiusStyle {
    var base: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "base" appears more than once, each occurrence overwrites the previous one, so the
        // last one wins.
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureBorderRadiusStyle(
        base = base,
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureBorderRadiusStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
