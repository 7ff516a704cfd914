/*
 * Maps a delivery acknowledgement request to a JSON object with a single key, acks. Its array goes
 * through a List adapter, which uses Moshi's adapter for AcknowledgementEntry on each element.
 * conversationId is left out in both directions.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeliveryAcknowledgeEntriesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryAcknowledgeEntriesRequest>() {
  @Volatile
  private var constructorRef: Constructor<DeliveryAcknowledgeEntriesRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("acks")

  /**
   * The parameterized List type lets Moshi choose the element adapter for every array item; an
   * empty JSON array reads as an empty list.
   */
  private val listOfAcknowledgementEntryAdapter: JsonAdapter<List<AcknowledgementEntry>> =
      moshi.adapter<List<AcknowledgementEntry>>(Types.newParameterizedType(List::class.java,
      AcknowledgementEntry::class.java), emptySet(), "acks")

  override fun fromJson(reader: JsonReader): DeliveryAcknowledgeEntriesRequest {
    var acks: List<AcknowledgementEntry>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for acks throws here, while a missing key is caught after endObject; a
        // repeated key keeps the last list.
        0 -> acks = listOfAcknowledgementEntryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("acks", "acks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // conversationId always gets its null default, since no JSON key maps to it.
    return DeliveryAcknowledgeEntriesRequest(
        acks = acks ?: throw Util.missingProperty("acks", "acks", reader)
    )
  }

  /**
   * Each element is written through the AcknowledgementEntry adapter, so every array item carries
   * only conversationEntryId.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryAcknowledgeEntriesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acks")
    listOfAcknowledgementEntryAdapter.toJson(writer, value_.acks)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DeliveryAcknowledgeEntriesRequest").append(")") }
}
