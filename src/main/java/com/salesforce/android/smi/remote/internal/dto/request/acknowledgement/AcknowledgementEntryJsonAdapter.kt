/*
 * Reads and writes AcknowledgementEntry as a JSON object whose only key is conversationEntryId,
 * passing the string to an adapter fetched from Moshi. conversationId is never read from or
 * written to the JSON.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AcknowledgementEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcknowledgementEntry>() {
  @Volatile
  private var constructorRef: Constructor<AcknowledgementEntry>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "conversationEntryId")

  /**
   * Unknown keys are skipped with their values, a JSON null for conversationEntryId throws at
   * once, and a repeated key keeps the last value.
   */
  override fun fromJson(reader: JsonReader): AcknowledgementEntry {
    var conversationEntryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // If the key never appeared, this throws a missing-property error; a successful read always
    // leaves conversationId at its null default.
    return AcknowledgementEntry(
        conversationEntryId = conversationEntryId ?: throw
            Util.missingProperty("conversationEntryId", "conversationEntryId", reader)
    )
  }

  /**
   * A null value throws; otherwise the output always has exactly one key, even for an empty id.
   */
  override fun toJson(writer: JsonWriter, value_: AcknowledgementEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationEntryId")
    stringAdapter.toJson(writer, value_.conversationEntryId)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AcknowledgementEntry").append(")") }
}
