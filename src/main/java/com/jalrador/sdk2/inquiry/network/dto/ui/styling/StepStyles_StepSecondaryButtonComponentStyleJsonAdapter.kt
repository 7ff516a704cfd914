/*
 * Does the same job as the primary-button adapter for
 * StepStyles.StepSecondaryButtonComponentStyle. The keys are "base" and "cancelDialogResume", and
 * both go through one adapter for StepCancelButtonComponentStyleContainer. Keys outside that pair
 * are skipped when reading. Writing always emits both keys, "base" first.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class StepStyles_StepSecondaryButtonComponentStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepSecondaryButtonComponentStyle>() {
  /**
   * The index of each name is the value selectName returns, and the when branches in fromJson rely
   * on it: "base" is 0 and "cancelDialogResume" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "cancelDialogResume")

  private val nullableStepCancelButtonComponentStyleContainerAdapter:
      JsonAdapter<StepStyles.StepCancelButtonComponentStyleContainer?> =
      moshi.adapter(
          StepStyles.StepCancelButtonComponentStyleContainer::class.java, emptySet(), "base")

  /**
   * The capacity of 66 is 21 prefix characters, plus the 44-character type name, plus ')'.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepSecondaryButtonComponentStyle")
      append(')') }

  override fun fromJson(reader: JsonReader): StepStyles.StepSecondaryButtonComponentStyle {
    // A property stays null when its key is absent. When a key appears twice, the later value
    // overwrites the earlier one.
    var base: StepStyles.StepCancelButtonComponentStyleContainer? = null
    var cancelDialogResume: StepStyles.StepCancelButtonComponentStyleContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableStepCancelButtonComponentStyleContainerAdapter.fromJson(reader)
        1 -> cancelDialogResume = nullableStepCancelButtonComponentStyleContainerAdapter.fromJson(
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepSecondaryButtonComponentStyle(
        base = base,
        cancelDialogResume = cancelDialogResume
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepSecondaryButtonComponentStyle?) {
    // A null value is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableStepCancelButtonComponentStyleContainerAdapter.toJson(writer, value.base)
    writer.name("cancelDialogResume")
    nullableStepCancelButtonComponentStyleContainerAdapter.toJson(writer, value.cancelDialogResume)
    writer.endObject()

  }
}
