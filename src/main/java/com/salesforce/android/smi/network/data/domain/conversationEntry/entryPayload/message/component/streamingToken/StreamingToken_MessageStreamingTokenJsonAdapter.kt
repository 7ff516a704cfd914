/*
 * Converts StreamingToken.MessageStreamingToken to and from a JSON object with four fields:
 * sequenceNumber, timestamp, targetMessageIdentifier and token. It uses per-type adapters obtained
 * from the Moshi instance given to the constructor. On read, each key is matched against a fixed
 * option list by index and decoded into a local nullable slot, and unknown keys are skipped. The
 * object is built only after the closing brace, once all four slots are filled. On write, the same
 * four fields are emitted in that fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StreamingToken_MessageStreamingTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingToken.MessageStreamingToken>() {
  /**
   * The position of each name is the number the when in fromJson matches: sequenceNumber is 0 and
   * token is 3. Reordering this list without renumbering those branches would store values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "token")

  /**
   * Each field adapter is fetched once at construction and reused on every read and write.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  private val streamingTokenMessageFormatAdapter: JsonAdapter<StreamingTokenMessageFormat> =
      moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StreamingToken.MessageStreamingToken").append(')') }

  override fun fromJson(reader: JsonReader): StreamingToken.MessageStreamingToken {
    reader.beginObject()
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    var token: StreamingTokenMessageFormat? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a null value fails at once here, separately from a missing
          // key. If a key appears twice, the later value overwrites the earlier one.
          sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
        }
        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        }
        2 -> {
          targetMessageIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetMessageIdentifier", "targetMessageIdentifier", reader)
        }
        3 -> {
          token = streamingTokenMessageFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including any nested object or array, so extra
          // fields do not disturb parsing of the known ones.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The four checks run in argument order, so the first absent field is the one reported. For
    // example, {"timestamp":5,"targetMessageIdentifier":"a","token":…} throws missingProperty for
    // sequenceNumber.
    return StreamingToken.MessageStreamingToken(
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. Callers that need null output must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: StreamingToken.MessageStreamingToken?) {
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
    writer.name("token")
    streamingTokenMessageFormatAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
