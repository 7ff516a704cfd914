/*
 * Converts between a JSON object with "value" and "type" keys and InquiryField.FloatField using
 * Moshi. fromJson matches keys against a fixed options table, reads each value with a child
 * adapter, then chooses a constructor by whether "type" appeared. toJson writes both keys in a
 * fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class InquiryField_FloatFieldJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryField.FloatField>() {
  /**
   * The index order here must match the branches in fromJson: 0 is "value", 1 is "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Set on the first reflective lookup and reused after that; if two threads race, each looks it
   * up once.
   */
  @Volatile
  private var constructorRef: Constructor<InquiryField.FloatField>? = null

  override fun toString(): String = "GeneratedJsonAdapter(InquiryField.FloatField)"

  override fun fromJson(reader: JsonReader): InquiryField.FloatField {
    var value: Float? = null
    var type: String? = null
    // Bit 1 is cleared once "type" has been read; otherwise the default constructor fills it in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          value = nullableFloatAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null for "type" throws here instead of falling back to a default.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: -1 and 0xfffffffd is -3, so -3 means "type" was read and the ordinary constructor
    // can run.
    return if (mask0 == 0xfffffffd.toInt()) {
      InquiryField.FloatField(
          value = value,
          type = type as String
      )
    } else {
      val localConstructor: Constructor<InquiryField.FloatField> = this.constructorRef ?:
          InquiryField.FloatField::class.java.getDeclaredConstructor(Float::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to fill with defaults; the
      // trailing null fills its marker slot.
      localConstructor.newInstance(
          value,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.FloatField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    nullableFloatAdapter.toJson(writer, value_.value)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
