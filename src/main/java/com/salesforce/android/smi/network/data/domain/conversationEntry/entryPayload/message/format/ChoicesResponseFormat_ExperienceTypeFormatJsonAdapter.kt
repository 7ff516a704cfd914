/*
 * Converts ChoicesResponseFormat.ExperienceTypeFormat to and from a JSON object with one required
 * key, "experienceTypeResponse". The key's contents are handled by the
 * ExperienceTypeChoicesResponse adapter that Moshi supplies. Other keys are skipped on read. The
 * key must appear and be non-null, or fromJson throws.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST")
public class ChoicesResponseFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesResponseFormat.ExperienceTypeFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("experienceTypeResponse")

  private val experienceTypeChoicesResponseAdapter: JsonAdapter<ExperienceTypeChoicesResponse> =
      moshi.adapter(ExperienceTypeChoicesResponse::class.java, emptySet(), "experienceTypeResponse")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(ChoicesResponseFormat.ExperienceTypeFormat)") }

  override fun fromJson(reader: JsonReader): ChoicesResponseFormat.ExperienceTypeFormat {
    var experienceTypeResponse: ExperienceTypeChoicesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull here. If the key appears twice, the last value wins,
        // because each read overwrites the local.
        0 -> experienceTypeResponse =
            experienceTypeChoicesResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("experienceTypeResponse", "experienceTypeResponse", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with the local still null and fails with
    // missingProperty.
    return ChoicesResponseFormat.ExperienceTypeFormat(
        experienceTypeResponse = experienceTypeResponse ?:
            throw Util.missingProperty("experienceTypeResponse", "experienceTypeResponse", reader)
    )
  }

  /**
   * Requires a non-null value; callers that may pass null must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChoicesResponseFormat.ExperienceTypeFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experienceTypeResponse")
    experienceTypeChoicesResponseAdapter.toJson(writer, value_.experienceTypeResponse)
    writer.endObject()
  }
}
