/*
 * Reads and writes StepStyles.StepSubmitButtonComponentStyleContainer as a JSON object with the
 * single key "base". That key's value is handed to a nested adapter for
 * ButtonSubmitComponentStyle. Any other key is skipped, so extra fields in the input do not cause
 * an error.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class StepStyles_StepSubmitButtonComponentStyleContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepSubmitButtonComponentStyleContainer>() {
  /**
   * selectName returns 0 for "base" and -1 for any other name. Those are the only two branches
   * fromJson handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableButtonSubmitComponentStyleAdapter:
      JsonAdapter<ButtonSubmitComponentStyle?> = moshi.adapter(
      ButtonSubmitComponentStyle::class.java, emptySet(), "base")

  /**
   * The capacity of 72 is the 21-character prefix, plus the 50-character type name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepSubmitButtonComponentStyleContainer")
      append(')') }

  override fun fromJson(reader: JsonReader): StepStyles.StepSubmitButtonComponentStyleContainer {
    // This stays null if "base" never appears, so an empty object {} produces a container whose
    // base is null.
    var base: ButtonSubmitComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableButtonSubmitComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepSubmitButtonComponentStyleContainer(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepSubmitButtonComponentStyleContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has exactly one key, "base", whatever value the nested adapter writes for
    // it.
    writer.beginObject()
    writer.name("base")
    nullableButtonSubmitComponentStyleAdapter.toJson(writer, value.base)
    writer.endObject()

  }
}
