/*
 * Serializes AttributeStyles.ClickableStackAlignmentStyle as a JSON object with one recognized
 * key, "base", which holds a Position. The Position value passes through a Position adapter
 * retrieved from Moshi at construction, and this class handles only the surrounding object and the
 * key matching.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position

class AttributeStyles_ClickableStackAlignmentStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackAlignmentStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Requested with no qualifier annotations, with "base" passed as the field name for Moshi's
   * lookup.
   */
  private val nullablePositionAdapter: JsonAdapter<Position?> =
      moshi.adapter(Position::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackAlignmentStyle {
    reader.beginObject()
    var base: Position? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // base
          base = nullablePositionAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so both the name and its value are
          // skipped before the loop continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackAlignmentStyle(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackAlignmentStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * The capacity is exact: 66 = 21 + 44 + 1 characters.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackAlignmentStyle")
      append(')') }
}
