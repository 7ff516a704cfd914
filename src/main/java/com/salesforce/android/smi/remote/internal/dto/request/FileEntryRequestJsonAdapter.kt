/*
 * Converts FileEntryRequest to and from a JSON object with Moshi. fromJson reads names through the
 * options table and keeps each value in a local. It clears a bit in mask0 for each optional
 * property it meets, and id and fileId must be present and non-null. When every optional property
 * was seen it calls the plain constructor; otherwise it uses the Kotlin defaults constructor,
 * found once by reflection and cached in constructorRef. toJson writes all eight properties in a
 * fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FileEntryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileEntryRequest>() {
  /**
   * The index of each name here is the value selectName returns, so the branches in fromJson must
   * keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fileId",
      "channelAddressIdentifier", "message", "inReplyToMessageId", "routingAttributes", "language",
      "isNewMessagingSession")

  /**
   * Shared by id and fileId, neither of which accepts null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelAddressIdentifier")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  /**
   * Looked up on the first read that lacks an optional property and reused afterwards; volatile so
   * a value stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<FileEntryRequest>? = null

  public override fun fromJson(reader: JsonReader): FileEntryRequest {
    var id: String? = null
    var fileId: String? = null
    var channelAddressIdentifier: String? = null
    var message: String? = null
    var inReplyToMessageId: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required property fails here, before the rest of the
          // object is read.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          fileId = stringAdapter.fromJson(reader)
          if (fileId == null) {
            throw Util.unexpectedNull("fileId", "fileId", reader)
          }
        }
        2 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          // Clears bit 2, the third constructor parameter; bits 2 to 7 follow the optional
          // properties in order, while bits 0 and 1 for id and fileId stay set.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff03 has exactly bits 2 through 7 cleared. Example: JSON with id, fileId and only
    // message leaves mask0 at 0xfffffff7, which fails this test and goes to the defaults path.
    if (mask0 == 0xffffff03.toInt()) {
      // All optional properties were present, so no defaults are needed.
      if (id == null) {
        // A required name that never appeared is reported as missing, unlike the explicit-null
        // case above.
        throw Util.missingProperty("id", "id", reader)
      }
      if (fileId == null) {
        throw Util.missingProperty("fileId", "fileId", reader)
      }
      return FileEntryRequest(
          id = id,
          fileId = fileId,
          channelAddressIdentifier = channelAddressIdentifier,
          message = message,
          inReplyToMessageId = inReplyToMessageId,
          routingAttributes = routingAttributes,
          language = language,
          isNewMessagingSession = isNewMessagingSession
      )
    }
    // Use the synthetic defaults constructor so that absent properties get their default values.
    val localConstructor: Constructor<FileEntryRequest> = this.constructorRef
        ?: FileEntryRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Map::class.java, String::class.java, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the lookup; the parameter types are the eight properties, then the Int bit mask
          // and the marker type, and they must match the class or getDeclaredConstructor throws.
          this.constructorRef = it
        }
    // Required properties are checked on this path too, since they never clear a mask bit.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (fileId == null) {
      throw Util.missingProperty("fileId", "fileId", reader)
    }
    // Each set bit in mask0 makes the constructor use that parameter's default instead of the null
    // passed for it; the final null fills the marker slot.
    return localConstructor.newInstance(
        id,
        fileId,
        channelAddressIdentifier,
        message,
        inReplyToMessageId,
        routingAttributes,
        language,
        isNewMessagingSession,
        mask0,
        null
    )
  }

  /**
   * Null optional values go through their adapters; whether they appear as JSON null depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: FileEntryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("fileId")
    stringAdapter.toJson(writer, value_.fileId)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FileEntryRequest)"
}
