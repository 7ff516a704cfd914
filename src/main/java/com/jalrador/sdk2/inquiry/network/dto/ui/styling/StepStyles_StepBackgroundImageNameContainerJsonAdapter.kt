/*
 * Converts StepStyles.StepBackgroundImageNameContainer to and from a JSON object with a single
 * optional "localName" string field. The string value itself is read and written by a nullable
 * String adapter obtained from the supplied Moshi instance.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_StepBackgroundImageNameContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepBackgroundImageNameContainer>() {
  /**
   * selectName returns 0 when the next key is "localName" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("localName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "localName")

  public override fun fromJson(reader: JsonReader): StepStyles.StepBackgroundImageNameContainer {
    // Stays null when the key is absent or its value is JSON null, so {} yields a container whose
    // localName is null.
    var localName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last occurrence overwrites earlier ones.
        0 -> localName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepBackgroundImageNameContainer(
        localName = localName
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StepStyles.StepBackgroundImageNameContainer?) {
    // A null container is rejected here instead of being written as JSON null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("localName")
    nullableStringAdapter.toJson(writer, `value`.localName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepBackgroundImageNameContainer")
      append(')')
    }
}
