package com.jalrador.sdk2.inquiry.network.core.dto

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * An error the server gives for a component of a ui step. No file names its members, so it keeps
 * the error's JSON as read (a message, or a map of them) and writes it back unchanged.
 */
class UiComponentError(val value: Any?) {
  companion object {
    @FromJson
    fun fromJson(reader: JsonReader): UiComponentError = UiComponentError(reader.readJsonValue())

    @ToJson
    fun toJson(writer: JsonWriter, error: UiComponentError?) {
      writer.jsonValue(error?.value)
    }
  }
}
