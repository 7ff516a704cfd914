/*
 * Reads and writes OneTimeLinkCodeResponse as a JSON object whose only recognized key is meta, and
 * hands that value to a Moshi adapter for Metadata.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OneTimeLinkCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneTimeLinkCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta")

  private val metaAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java, emptySet(),
      "meta")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): OneTimeLinkCodeResponse {
    // Stays null when the meta key is absent, and no missing-property error is raised for it.
    var meta: Metadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns the matching index into options, so 0 means meta; if meta appears
        // twice, the last value wins.
        0 -> meta = metaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OneTimeLinkCodeResponse(
        meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, value: OneTimeLinkCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  /**
   * 45 is only the initial capacity of the StringBuilder.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OneTimeLinkCodeResponse").append(')') }
}
