/*
 * Converts TransitionInquiryRequest.Data to and from a JSON object with one required attributes
 * key, and hands the nested value to a Moshi adapter for TransitionInquiryRequest.Attributes.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TransitionInquiryRequest.Data].
 */
internal class TransitionInquiryRequest_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransitionInquiryRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<TransitionInquiryRequest.Attributes> =
      moshi.adapter(TransitionInquiryRequest.Attributes::class.java, emptySet(), "attributes")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): TransitionInquiryRequest.Data {
    // Nullable only while parsing, because a non-null value is demanded once the object ends.
    var attributes: TransitionInquiryRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for attributes fails at once with unexpectedNull instead of being
        // stored.
        0 -> attributes = attributesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransitionInquiryRequest.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransitionInquiryRequest.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TransitionInquiryRequest.Data").append(')') }
}
