/*
 * Moshi adapter that reads and writes SubmitDocumentRequest.Data as a JSON object with one string
 * field, type. While reading, fromJson records in a bit mask which defaulted parameters were
 * present. If type was read, it calls the constructor directly. Otherwise it calls the synthetic
 * default-arguments constructor, which it finds by reflection once and caches, so Kotlin's default
 * value applies.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SubmitDocumentRequest_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubmitDocumentRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorCache: Constructor<SubmitDocumentRequest.Data>? = null

  public override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("SubmitDocumentRequest.Data").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubmitDocumentRequest.Data {
    var type: String? = null
    // All bits start set, meaning every defaulted parameter is missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for type throws instead of falling back to the default.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clearing bit 0 marks type as given. For {"type":"x"} the mask ends as 0xfffffffe and
          // the direct branch runs. For {} it stays -1.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SubmitDocumentRequest.Data(
        type = type as String
      )
    } else {
      // The mask tells the synthetic constructor to apply the default for type. For {} it builds
      // Data with type "inquiry".
      val localConstructor: Constructor<SubmitDocumentRequest.Data> = this.constructorCache ?:
          SubmitDocumentRequest.Data::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(
          type,
          mask0,
          null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitDocumentRequest.Data?) {
    // This adapter never writes null itself. Nullable values need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
