/*
 * Reads and writes the optional title and description of a pending document page as a JSON object
 * through Moshi. One nullable String adapter handles both fields. Reading matches names by index
 * against a two-entry option table and skips any other key. Writing always emits both names in the
 * same order.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NextStep_Document_PendingPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextStep.Document.PendingPage>() {
  /**
   * Index 0 is title and index 1 is description, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): NextStep.Document.PendingPage {
    // A missing key leaves its field null, so {"title":"A"} gives a page whose description is
    // null.
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, its last value wins.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    return NextStep.Document.PendingPage(
        title = title,
        description = description)
  }

  public override fun toJson(writer: JsonWriter, value_: NextStep.Document.PendingPage?): Unit {
    // The parameter is nullable because of the JsonAdapter signature, but a null value is refused
    // here instead of being written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null title or description still reaches the writer as a JSON null after its name.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun toString(): kotlin.String =
      buildString(51) {
          append("GeneratedJsonAdapter(").append("NextStep.Document.PendingPage").append(')') }
}
