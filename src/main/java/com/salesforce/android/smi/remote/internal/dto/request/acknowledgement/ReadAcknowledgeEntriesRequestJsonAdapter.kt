/*
 * Serializes a read acknowledgement with the same JSON shape as its parent: a single
 * conversationEntryId key, handled by a String adapter from Moshi. The inherited conversationId is
 * neither read nor written. Parsing scans every key first and builds the object only after the
 * JSON object is closed.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReadAcknowledgeEntriesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadAcknowledgeEntriesRequest>() {
  @Volatile
  private var constructorRef: Constructor<ReadAcknowledgeEntriesRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "conversationEntryId")

  /**
   * selectName returns 0 for conversationEntryId and -1 for anything else; unknown names and their
   * values are skipped, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ReadAcknowledgeEntriesRequest {
    var conversationEntryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately instead of being treated as missing.
        0 -> conversationEntryId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("conversationEntryId", "conversationEntryId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws a missing-property error; the result always has a null conversationId.
    return ReadAcknowledgeEntriesRequest(
        conversationEntryId = conversationEntryId ?: throw
            Util.missingProperty("conversationEntryId", "conversationEntryId", reader)
    )
  }

  /**
   * A null value throws; the output holds just the one key, taken from the inherited property.
   */
  override fun toJson(writer: JsonWriter, value_: ReadAcknowledgeEntriesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationEntryId")
    stringAdapter.toJson(writer, value_.conversationEntryId)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ReadAcknowledgeEntriesRequest").append(")") }
}
