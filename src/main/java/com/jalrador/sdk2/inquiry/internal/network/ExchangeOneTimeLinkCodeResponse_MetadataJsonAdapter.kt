/*
 * Converts the Metadata of a one-time link code exchange response between JSON and objects with
 * Moshi, reading and writing a single "accessToken" string. Parsing walks the object once and
 * matches names through the prebuilt options. Writing emits the field even when its value is null.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.internal.network.ExchangeOneTimeLinkCodeResponse.Metadata

public class ExchangeOneTimeLinkCodeResponse_MetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Metadata>() {
  /**
   * Index 0 from selectName maps to accessToken, and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  public override fun fromJson(reader: JsonReader): Metadata {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing or null accessToken leaves the field null rather than failing.
    return Metadata(
      accessToken = accessToken)
  }

  public override fun toJson(writer: JsonWriter, `value`: Metadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ExchangeOneTimeLinkCodeResponse.Metadata").append(')')
    }
}
