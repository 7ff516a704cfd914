/*
 * Reads and writes the RelationshipData of a one-time link code exchange response as a JSON object
 * with "type" and "id" strings. Both fields share one nullable String adapter. If a name repeats,
 * parsing keeps the last value seen.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.internal.network.ExchangeOneTimeLinkCodeResponse.RelationshipData

public class ExchangeOneTimeLinkCodeResponse_RelationshipDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelationshipData>() {
  /**
   * The order here sets the selectName indexes, so "type" is 0 and "id" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): RelationshipData {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped, name and value, so extra fields from the server do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelationshipData(
      type = type,
      id = id)
  }

  public override fun toJson(writer: JsonWriter, `value`: RelationshipData?) {
    if (value == null) {
      // Null input is rejected here, so callers that want null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ExchangeOneTimeLinkCodeResponse.RelationshipData").append(')')
    }
}
