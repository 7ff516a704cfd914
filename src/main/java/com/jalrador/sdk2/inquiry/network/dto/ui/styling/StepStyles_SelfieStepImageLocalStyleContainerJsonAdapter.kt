/*
 * Converts JSON objects to and from StepStyles.SelfieStepImageLocalStyleContainer values with
 * Moshi, handling the single "base" field through a LocalImageComponentStyle adapter taken from
 * the Moshi instance passed to the constructor.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepStyles_SelfieStepImageLocalStyleContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepStyles.SelfieStepImageLocalStyleContainer>() {
  /**
   * selectName returns 0 for "base" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableLocalImageComponentStyleAdapter:
      JsonAdapter<LocalImageComponentStyle?> =
      moshi.adapter(LocalImageComponentStyle::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): StepStyles.SelfieStepImageLocalStyleContainer {
    // If "base" never appears, the container is built with a null base.
    var base: LocalImageComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When "base" appears more than once, the last value read wins.
        0 -> base = nullableLocalImageComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader stays positioned at the next
          // entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.SelfieStepImageLocalStyleContainer(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: StepStyles.SelfieStepImageLocalStyleContainer?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The "base" name is written on every call, whatever value_.base holds.
    writer.name("base")
    nullableLocalImageComponentStyleAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("StepStyles.SelfieStepImageLocalStyleContainer")
      append(')')
    }
}
