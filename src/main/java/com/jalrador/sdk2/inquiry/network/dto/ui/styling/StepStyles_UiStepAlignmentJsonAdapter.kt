/*
 * Converts StepStyles.UiStepAlignment to and from a JSON object. The only key it handles is
 * "base", and that key's value is passed to the adapter for StyleElements.Position. Unknown keys
 * are dropped when reading, and writing produces an object with just "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class StepStyles_UiStepAlignmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.UiStepAlignment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
      moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")

  /**
   * The capacity of 48 is 21 prefix characters, plus the 26-character type name, plus ')'.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StepStyles.UiStepAlignment").append(')') }

  override fun fromJson(reader: JsonReader): StepStyles.UiStepAlignment {
    // Stays null when "base" is missing. A repeated "base" key keeps only its last value.
    var base: StyleElements.Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.UiStepAlignment(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.UiStepAlignment?) {
    // The nested position adapter can receive a null base, but the alignment itself must be
    // non-null here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
