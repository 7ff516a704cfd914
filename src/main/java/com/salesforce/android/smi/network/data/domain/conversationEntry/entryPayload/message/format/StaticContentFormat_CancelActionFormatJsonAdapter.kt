/*
 * Converts StaticContentFormat.CancelActionFormat to and from a JSON object with the keys
 * sequenceId and timestamp. Each value goes through an Int or Long adapter taken from the supplied
 * Moshi. While reading, a bitmask records which keys appeared, so absent ones fall back to the
 * class's own defaults. Writing always emits both keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class StaticContentFormat_CancelActionFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StaticContentFormat.CancelActionFormat>() {
  /**
   * Caches the defaults-aware constructor after its first reflective lookup. It is volatile so
   * other threads see the cached value, and if two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<StaticContentFormat.CancelActionFormat>? = null

  /**
   * The key order here fixes the indices that selectName returns: 0 for sequenceId and 1 for
   * timestamp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceId",
      "timestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sequenceId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  public override fun fromJson(reader: JsonReader): StaticContentFormat.CancelActionFormat {
    // These zero placeholders reach the constructor only when the mask marks the key as absent,
    // and then the constructor swaps in the defaults.
    var sequenceId: Int = 0
    var timestamp: Long = 0L
    // A set bit marks a property that was absent and takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected rather than treated as absent. A successful read clears bit 0
          // of the mask.
          sequenceId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sequenceId",
              "sequenceId", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 0x2.inv()
        }

        else -> {
          // Unknown keys and their values are consumed and ignored, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has every bit set except the two lowest, which means both keys were read and the plain
    // constructor is enough. For example, if only sequenceId is present, the mask is -1 and ~1 =
    // -2, so parsing falls through to the reflective path.
    if (mask0 == -4) {
      return StaticContentFormat.CancelActionFormat(
          sequenceId = sequenceId,
          timestamp = timestamp
      )
    }
    // The constructor takes both values, the mask and a marker argument. It supplies the default
    // for each parameter whose mask bit is still set.
    val localConstructor: Constructor<StaticContentFormat.CancelActionFormat> =
        this.constructorRef ?: StaticContentFormat.CancelActionFormat::class.java
        .getDeclaredConstructor(Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Null fills the marker slot. The mask tells the constructor which arguments to ignore.
    return localConstructor.newInstance(sequenceId, timestamp, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: StaticContentFormat.CancelActionFormat?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when they hold default values.
    writer.beginObject()
    writer.name("sequenceId")
    intAdapter.toJson(writer, value_.sequenceId)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.CancelActionFormat")
      append(')')
    }
}
