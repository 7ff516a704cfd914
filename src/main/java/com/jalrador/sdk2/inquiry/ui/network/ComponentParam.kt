package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * The value of a component of a ui step as it travels to and from the server: a string, number,
 * boolean, list or map of them, kept as read ([Adapter]).
 */
class ComponentParam(val value: Any?) {
  object Adapter {
    @FromJson
    fun fromJson(reader: JsonReader): ComponentParam = ComponentParam(reader.readJsonValue())

    @ToJson
    fun toJson(writer: JsonWriter, param: ComponentParam?) {
      writer.jsonValue(param?.value)
    }
  }
}
