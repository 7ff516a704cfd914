/*
 * Converts a ButtonBasedJustifyStyle to and from JSON, where the object's one known key "base"
 * carries a Position that the adapter Moshi provides decodes and encodes.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position

internal class AttributeStyles_ButtonBasedJustifyStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedJustifyStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<Position?> =
      moshi.adapter(Position::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedJustifyStyle {
    // Starts null so that an object lacking "base", such as {}, still yields a style whose base is
    // null.
    var base: Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys, as in {"base": ..., "extra": 1}, are dropped here rather than
          // failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedJustifyStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedJustifyStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has the shape {"base": ...}, the same key fromJson looks for.
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(61) {
        // 61 = 21 prefix + 39 type name + 1 parenthesis.
        append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedJustifyStyle")
            .append(')')
      }
}
