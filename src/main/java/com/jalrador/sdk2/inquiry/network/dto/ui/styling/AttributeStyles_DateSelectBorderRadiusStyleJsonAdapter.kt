/*
 * Reads and writes AttributeStyles.DateSelectBorderRadiusStyle as a JSON object whose only known
 * key, "base", holds a StyleElements.Measurement. That key is delegated to a Measurement adapter
 * obtained from Moshi. fromJson gathers the key into a local before building the style, and toJson
 * emits the same key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_DateSelectBorderRadiusStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.DateSelectBorderRadiusStyle>() {
  /**
   * The position of "base" in this list is the index that selectName returns for it; unmatched
   * keys return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.DateSelectBorderRadiusStyle {
    reader.beginObject()

    // Remains null if "base" never appears, and a repeated "base" key overwrites the earlier
    // value.
    var base: StyleElements.Measurement? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the unknown name together with its value lets the loop continue at the next
          // key.
          reader.skipValue()
        }
        0 -> base = nullableMeasurementAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.DateSelectBorderRadiusStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.DateSelectBorderRadiusStyle?) {
    if (value_ == null) {
      // Writing a null style needs a nullSafe() wrapper around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The key is always written first, and the delegate then writes whatever value_.base holds.
    nullableMeasurementAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 65 is 21 prefix characters, plus 43 for the type name, plus one parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(")
      append("AttributeStyles.DateSelectBorderRadiusStyle")
      append(')')
    }
}
