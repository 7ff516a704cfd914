/*
 * Converts StreamingTokenValidationResult to and from a JSON object with the keys "valid" and
 * "reason". fromJson reads keys in any order and skips unknown ones. It requires "valid", and it
 * records in a bit mask whether "reason" appeared. When "reason" is absent, a cached reflective
 * constructor lets the class supply its own default for it. toJson always writes both keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST")
public class StreamingTokenValidationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingTokenValidationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid", "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "valid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<StreamingTokenValidationResult>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(StreamingTokenValidationResult)") }

  override fun fromJson(reader: JsonReader): StreamingTokenValidationResult {
    var valid: Boolean? = null
    var reason: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON; bit 1 (value 2)
    // belongs to reason. Starting at -1, with all bits set, means none was seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // valid
          valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid",
              reader)
        }
        1 -> {
          // reason
          reason = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 turns -1 into 0xfffffffd, which is -3. That is exactly the value the
          // direct-constructor branch below checks for.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"valid":true} leaves mask0 at -1, so the reflective branch runs. It passes -1 with
    // bit 1 still set, so the synthetic constructor uses reason's default instead of the null held
    // here.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StreamingTokenValidationResult(
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
        reason = reason
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StreamingTokenValidationResult> = this.constructorRef ?:
          StreamingTokenValidationResult::class.java.getDeclaredConstructor(Boolean::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
        valid ?: throw Util.missingProperty("valid", "valid", reader),
        reason,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StreamingTokenValidationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.valid)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
