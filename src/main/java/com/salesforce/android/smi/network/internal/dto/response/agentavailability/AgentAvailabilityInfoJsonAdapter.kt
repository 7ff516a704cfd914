/*
 * Converts AgentAvailabilityInfo to and from a JSON object with a single boolean key,
 * agentAvailable. When reading, any other keys are skipped.
 */
package com.salesforce.android.smi.network.internal.dto.response.agentavailability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgentAvailabilityInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgentAvailabilityInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so agentAvailable maps to
   * branch 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentAvailable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "agentAvailable")

  override fun fromJson(reader: JsonReader): AgentAvailabilityInfo {
    var agentAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here instead of becoming false, even though the class
        // constructor would accept null.
        0 -> agentAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agentAvailable", "agentAvailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, reading fails with missingProperty, so the constructor's
    // null-to-false default is never reached through this adapter.
    return AgentAvailabilityInfo(
        agentAvailable = agentAvailable ?: throw Util.missingProperty("agentAvailable", "agentAvailable", reader)
    )
  }

  /**
   * Always writes exactly one field, and a null value throws rather than being written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: AgentAvailabilityInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentAvailable")
    booleanAdapter.toJson(writer, value_.agentAvailable)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AgentAvailabilityInfo)"
}
