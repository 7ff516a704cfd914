/*
 * Reads and writes InquiryField.StringField as a JSON object with "value" and "type" members
 * through Moshi. fromJson collects both members in any order, ignoring extra keys. When "type" is
 * missing, it builds the object through a reflectively found defaults constructor, which it caches
 * in a volatile field. toJson always writes "value" first, then "type".
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class InquiryField_StringFieldJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryField.StringField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  /**
   * "value" may be JSON null, so this adapter is nullable, unlike the one used for "type".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.StringField>? = null

  override fun toString(): String = "GeneratedJsonAdapter(InquiryField.StringField)"

  override fun fromJson(reader: JsonReader): InquiryField.StringField {
    var value: String? = null
    var type: String? = null
    // Bit 1 is cleared once "type" has been read; otherwise the default constructor fills it in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the key is not in options, so both the name and its whole value are
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          value = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null for "type" throws an unexpected-null error that names the field and the
          // reader path.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object with only "value" leaves the mask at -1, not -3, so the else branch
    // supplies the default "type".
    return if (mask0 == 0xfffffffd.toInt()) {
      InquiryField.StringField(
          value = value,
          type = type as String
      )
    } else {
      val localConstructor: Constructor<InquiryField.StringField> = this.constructorRef ?:
          InquiryField.StringField::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          value,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.StringField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    // value_.value may be null, and this adapter writes it as a JSON null.
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
