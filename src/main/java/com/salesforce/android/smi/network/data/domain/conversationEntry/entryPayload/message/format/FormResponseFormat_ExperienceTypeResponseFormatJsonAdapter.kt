/*
 * Converts FormResponseFormat.ExperienceTypeResponseFormat to and from a one-key JSON object,
 * "experienceTypeResponse". The key's contents are handled by Moshi's adapter for
 * ExperienceTypeFormResponse. Reading skips unknown keys and throws if the key is absent or null.
 * Writing requires a non-null value and always emits the key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST")
public class FormResponseFormat_ExperienceTypeResponseFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormResponseFormat.ExperienceTypeResponseFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("experienceTypeResponse")

  private val experienceTypeFormResponseAdapter: JsonAdapter<ExperienceTypeFormResponse> =
      moshi.adapter(ExperienceTypeFormResponse::class.java, emptySet(), "experienceTypeResponse")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(FormResponseFormat.ExperienceTypeResponseFormat)") }

  override fun fromJson(reader: JsonReader): FormResponseFormat.ExperienceTypeResponseFormat {
    var experienceTypeResponse: ExperienceTypeFormResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here via unexpectedNull; a duplicated key keeps the last value
        // read.
        0 -> experienceTypeResponse = experienceTypeFormResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("experienceTypeResponse", "experienceTypeResponse", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local is null here only when the key never appeared, as with {}, which then fails with
    // missingProperty.
    return FormResponseFormat.ExperienceTypeResponseFormat(
        experienceTypeResponse = experienceTypeResponse ?:
            throw Util.missingProperty("experienceTypeResponse", "experienceTypeResponse", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: FormResponseFormat.ExperienceTypeResponseFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experienceTypeResponse")
    // The nested object is written by the delegated adapter, so its shape follows that adapter
    // rather than this one.
    experienceTypeFormResponseAdapter.toJson(writer, value_.experienceTypeResponse)
    writer.endObject()
  }
}
