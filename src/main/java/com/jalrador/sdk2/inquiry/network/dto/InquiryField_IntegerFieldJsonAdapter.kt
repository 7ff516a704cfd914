/*
 * Maps a JSON object with "value" and "type" to InquiryField.IntegerField and back through Moshi.
 * Reading walks the object's keys, skips any it doesn't know, and lets a bit mask record whether
 * "type" was present. That mask decides between a direct constructor call and a cached reflective
 * call that applies defaults.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class InquiryField_IntegerFieldJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryField.IntegerField>() {
  /**
   * Positions in this table are the numbers that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  /**
   * Uses the boxed Int type so a JSON null reads as a null value instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.IntegerField>? = null

  override fun toString(): String = "GeneratedJsonAdapter(InquiryField.IntegerField)"

  override fun fromJson(reader: JsonReader): InquiryField.IntegerField {
    var value: Int? = null
    var type: String? = null
    // Bit 1 is cleared once "type" has been read; otherwise the default constructor fills it in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          value = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          // Rejects a present-but-null "type"; only an absent key leads to the default.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With "type" read, the mask is exactly -3 (bit 1 cleared). Otherwise it stays -1 and the
    // reflective path runs.
    return if (mask0 == 0xfffffffd.toInt()) {
      InquiryField.IntegerField(
          value = value,
          type = type as String
      )
    } else {
      val localConstructor: Constructor<InquiryField.IntegerField> = this.constructorRef ?:
          InquiryField.IntegerField::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          value,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.IntegerField?) {
    // A null instance is rejected; callers wrap this adapter with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
