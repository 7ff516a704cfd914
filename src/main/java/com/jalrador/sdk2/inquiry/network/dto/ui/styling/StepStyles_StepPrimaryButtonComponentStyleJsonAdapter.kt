/*
 * Maps a JSON object to and from StepStyles.StepPrimaryButtonComponentStyle with Moshi. fromJson
 * reads each key once against the options table and passes the values of "base" and
 * "cancelDialogClose" to one shared adapter for StepSubmitButtonComponentStyleContainer. toJson
 * writes the same two keys, in the same order, through that adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class StepStyles_StepPrimaryButtonComponentStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepPrimaryButtonComponentStyle>() {
  /**
   * fromJson's branches depend on this order: "base" is index 0 and "cancelDialogClose" is index
   * 1, so reordering the names would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "cancelDialogClose")

  private val nullableStepSubmitButtonComponentStyleContainerAdapter:
      JsonAdapter<StepStyles.StepSubmitButtonComponentStyleContainer?> =
      moshi.adapter(
          StepStyles.StepSubmitButtonComponentStyleContainer::class.java, emptySet(), "base")

  /**
   * The capacity of 64 fits the text exactly: a 21-character prefix, a 42-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepPrimaryButtonComponentStyle").append(')') }

  override fun fromJson(reader: JsonReader): StepStyles.StepPrimaryButtonComponentStyle {
    // Both fields start as null, so a key missing from the JSON leaves its property null, and a
    // repeated key keeps its last value.
    var base: StepStyles.StepSubmitButtonComponentStyleContainer? = null
    var cancelDialogClose: StepStyles.StepSubmitButtonComponentStyleContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableStepSubmitButtonComponentStyleContainerAdapter.fromJson(reader)
        1 -> cancelDialogClose = nullableStepSubmitButtonComponentStyleContainerAdapter.fromJson(
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value, so the reader passes the key and then the whole
          // value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepPrimaryButtonComponentStyle(
        base = base,
        cancelDialogClose = cancelDialogClose
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepPrimaryButtonComponentStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call, even when the property is null.
    writer.beginObject()
    writer.name("base")
    nullableStepSubmitButtonComponentStyleContainerAdapter.toJson(writer, value.base)
    writer.name("cancelDialogClose")
    nullableStepSubmitButtonComponentStyleContainerAdapter.toJson(writer, value.cancelDialogClose)
    writer.endObject()

  }
}
