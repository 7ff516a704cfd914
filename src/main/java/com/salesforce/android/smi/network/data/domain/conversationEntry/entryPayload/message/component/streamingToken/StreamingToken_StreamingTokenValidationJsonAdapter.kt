/*
 * Converts StreamingToken.StreamingTokenValidation to and from a JSON object whose fields are
 * sequenceNumber, timestamp, targetMessageIdentifier and result. Each field is handled by an
 * adapter fetched from the injected Moshi instance. fromJson walks the object's keys, routes each
 * one by its index in the options list into a nullable local, and skips names it does not
 * recognize. After the object closes, it requires all four values before constructing the result.
 * toJson writes the four fields back in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StreamingToken_StreamingTokenValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingToken.StreamingTokenValidation>() {
  /**
   * Branch numbers in fromJson depend on this order: index 3 is result. Inserting or moving a name
   * here shifts which local each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "result")

  /**
   * These adapters are created once per adapter instance and shared by fromJson and toJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  private val streamingTokenValidationResultAdapter: JsonAdapter<StreamingTokenValidationResult> =
      moshi.adapter(StreamingTokenValidationResult::class.java, emptySet(), "result")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("StreamingToken.StreamingTokenValidation").append(')') }

  override fun fromJson(reader: JsonReader): StreamingToken.StreamingTokenValidation {
    reader.beginObject()
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    var result: StreamingTokenValidationResult? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
        }
        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        }
        2 -> {
          targetMessageIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetMessageIdentifier", "targetMessageIdentifier", reader)
        }
        3 -> {
          // An explicit JSON null for result throws unexpectedNull here. An absent result key is
          // caught later by missingProperty instead.
          result = streamingTokenValidationResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its full value, including nested structures, keeps the
          // reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws missingProperty for the first absent field, in argument order. For
    // example, an object lacking both timestamp and result reports timestamp.
    return StreamingToken.StreamingTokenValidation(
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  /**
   * Null input throws instead of producing JSON null, so nullable usage requires the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: StreamingToken.StreamingTokenValidation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value_.targetMessageIdentifier)
    writer.name("result")
    streamingTokenValidationResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
