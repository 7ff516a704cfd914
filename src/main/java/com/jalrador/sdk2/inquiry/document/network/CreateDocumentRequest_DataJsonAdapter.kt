/*
 * Converts CreateDocumentRequest.Data to and from JSON with Moshi. Reading walks the object once,
 * matches each name against a fixed option list, hands each value to a String or Attributes
 * adapter and skips unknown keys. Both fields must be present and non-null. Writing emits type and
 * then attributes, and rejects a null value.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDocumentRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDocumentRequest.Data>() {
  /**
   * The order here fixes the selectName results: 0 for type and 1 for attributes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  private val attributesAdapter: JsonAdapter<CreateDocumentRequest.Attributes> =
      moshi.adapter<CreateDocumentRequest.Attributes>(CreateDocumentRequest.Attributes::class.java, emptySet(),
      "attributes")

  override fun fromJson(reader: JsonReader): CreateDocumentRequest.Data {
    var type: String? = null
    var attributes: CreateDocumentRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once here, unlike an absent key, which is only caught
        // after the loop.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, so missingProperty is thrown; for
    // example, {"type":"x"} fails on attributes.
    return CreateDocumentRequest.Data(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateDocumentRequest.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateDocumentRequest.Data").append(')')
    }
}
