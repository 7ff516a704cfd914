/*
 * Maps RevokeTokenRequest to and from JSON without reading or writing any property: fromJson skips
 * every member and returns a fresh instance, and toJson emits an empty object.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RevokeTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RevokeTokenRequest>() {
  /**
   * Empty, so selectName returns -1 for every name and each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): RevokeTokenRequest {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The result carries the class's initial deregisterDevice value whatever the input held.
    return RevokeTokenRequest()
  }

  public override fun toJson(writer: JsonWriter, value_: RevokeTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RevokeTokenRequest)"
}
