/*
 * Converts PrivacyPolicy.Attributes to and from a JSON object with one required string field named
 * text. toJson refuses a null value outright, while fromJson scans every key, keeps the last text
 * seen, skips unknown keys, and fails if text is absent or null.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrivacyPolicy_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyPolicy.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toJson(writer: JsonWriter, value_: PrivacyPolicy.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  @Suppress("DEPRECATION")
  override 
              fun fromJson(reader: JsonReader): PrivacyPolicy.Attributes {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 when the key matches "text" in options and -1 otherwise, so
      // {"text":"a","x":1} reads text and skips x.
      when (reader.selectName(options)) {
        0 -> {
              text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without a text key throws instead of building an Attributes with no text.
    return PrivacyPolicy.Attributes(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PrivacyPolicy.Attributes").append(')')
    }
}
