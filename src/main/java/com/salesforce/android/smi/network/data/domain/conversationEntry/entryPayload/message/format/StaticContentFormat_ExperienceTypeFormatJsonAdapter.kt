/*
 * Converts StaticContentFormat.ExperienceTypeFormat to and from a JSON object with a message
 * string and a values array of string-keyed maps. The element type is built with
 * Types.newParameterizedType, so Moshi resolves a List<Map<String, Any>> adapter. That adapter
 * reads map values as plain objects such as strings, numbers, booleans, lists or maps. Both keys
 * are required and must not be null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class StaticContentFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StaticContentFormat.ExperienceTypeFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The outer adapter handles the array and the inner one handles each object. Map values typed
   * Any are decoded by Moshi's object adapter, so JSON numbers arrive as Double; for example, 3
   * becomes 3.0.
   */
  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java)), emptySet(), "values")

  public override fun fromJson(reader: JsonReader): StaticContentFormat.ExperienceTypeFormat {
    // Null means the key has not been seen yet. The check happens after endObject, so a missing
    // key fails with missingProperty.
    var message: String? = null
    var values: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
            reader)

        // An empty array is accepted and yields an empty list. Only a null or absent value fails.
        1 -> values = listOfMapOfStringAnyAdapter.fromJson(reader) ?:
            throw unexpectedNull("values", "values", reader)

        else -> {
          // Unknown keys are skipped together with their whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throws stop construction at the first absent key, checking message before values.
    return StaticContentFormat.ExperienceTypeFormat(
        message = message ?: throw missingProperty("message", "message", reader),
        values = values ?: throw missingProperty("values", "values", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StaticContentFormat.ExperienceTypeFormat?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // values is written back through the same list adapter, so map entries, including nested ones,
    // are serialized by their runtime types.
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("values")
    listOfMapOfStringAnyAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.ExperienceTypeFormat")
      append(')')
    }
}
