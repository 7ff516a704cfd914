/*
 * Reads and writes StaticContentFormat.ErrorMessageFormat as a JSON object holding a title string
 * and an errorDetails object. The nested object is handled by the ErrorDetails adapter that Moshi
 * supplies. Both properties are required. A JSON null throws unexpectedNull inside the loop, and a
 * key that never appears throws missingProperty once the object ends.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class StaticContentFormat_ErrorMessageFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StaticContentFormat.ErrorMessageFormat>() {
  /**
   * selectName returns 0 for title and 1 for errorDetails, matching this order. Any other name
   * yields -1 and reaches the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "errorDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val errorDetailsAdapter: JsonAdapter<ErrorDetails> =
      moshi.adapter(ErrorDetails::class.java, emptySet(), "errorDetails")

  public override fun fromJson(reader: JsonReader): StaticContentFormat.ErrorMessageFormat {
    // Null here means the key has not been seen yet. The check comes only after the whole object
    // is read, so the order of keys in the JSON does not matter.
    var title: String? = null
    var errorDetails: ErrorDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)

        1 -> errorDetails = errorDetailsAdapter.fromJson(reader) ?:
            throw unexpectedNull("errorDetails", "errorDetails", reader)

        else -> {
          // Unrecognized keys and their values, including nested structures, are skipped so extra
          // fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, title is checked first, so the error names title.
    return StaticContentFormat.ErrorMessageFormat(
        title = title ?: throw missingProperty("title", "title", reader),
        errorDetails = errorDetails ?: throw missingProperty("errorDetails", "errorDetails",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StaticContentFormat.ErrorMessageFormat?):
      Unit {
    // Nullable fields must wrap this adapter with nullSafe(), which handles null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // If a key repeats in the input, the last value wins. Output always writes each key exactly
    // once, title first.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("errorDetails")
    errorDetailsAdapter.toJson(writer, value_.errorDetails)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.ErrorMessageFormat")
      append(')')
    }
}
