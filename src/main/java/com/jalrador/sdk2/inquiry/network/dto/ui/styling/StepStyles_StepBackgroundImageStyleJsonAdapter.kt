/*
 * Converts StepStyles.StepBackgroundImageStyle to and from a JSON object whose only recognized
 * key, "base", holds a nested StepBackgroundImageStyleContainer. The nested object is handled by
 * the adapter Moshi supplies for that container type. This class only opens and closes the outer
 * object and routes the "base" value to that adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_StepBackgroundImageStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepBackgroundImageStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Resolved once at construction and reused for every read and write.
   */
  private val nullableStepBackgroundImageStyleContainerAdapter:
      JsonAdapter<StepStyles.StepBackgroundImageStyleContainer?> =
      moshi.adapter(
          StepStyles.StepBackgroundImageStyleContainer::class.java, emptySet(), "base")

  public override fun fromJson(reader: JsonReader): StepStyles.StepBackgroundImageStyle {
    // Remains null if "base" is missing or null, so {"other": 1} produces a style whose base is
    // null once the unknown key has been skipped.
    var base: StepStyles.StepBackgroundImageStyleContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableStepBackgroundImageStyleContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so that the reader lands on the next
          // key instead of treating this value as one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepBackgroundImageStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StepStyles.StepBackgroundImageStyle?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // The key is written even when base is null, and the nested adapter is left to encode that
    // null.
    nullableStepBackgroundImageStyleContainerAdapter.toJson(writer, `value`.base)
    writer.endObject()
  }

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepBackgroundImageStyle")
      append(')')
    }
}
