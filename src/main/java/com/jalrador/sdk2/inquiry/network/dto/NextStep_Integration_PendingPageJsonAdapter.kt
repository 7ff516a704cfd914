/*
 * Moshi adapter for NextStep.Integration.PendingPage, which has three required string fields:
 * title, descriptionMobile and btnLaunchMobile. Each is read with one shared String adapter. A
 * JSON null throws during the read, and a missing key throws once the object is closed. Writing
 * emits all three keys in the same order.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class NextStep_Integration_PendingPageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Integration.PendingPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "descriptionMobile",
      "btnLaunchMobile")

  /**
   * "title" only labels this adapter; the same instance reads and writes all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NextStep.Integration.PendingPage").append(')') }

  override fun fromJson(reader: JsonReader): NextStep.Integration.PendingPage {
    var title: String? = null
    var descriptionMobile: String? = null
    var btnLaunchMobile: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here, so the value must be a JSON string.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> descriptionMobile = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("descriptionMobile", "descriptionMobile", reader)
        2 -> btnLaunchMobile = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("btnLaunchMobile", "btnLaunchMobile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, and the first such key in this order raises the
    // missing-property error.
    return NextStep.Integration.PendingPage(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      descriptionMobile = descriptionMobile ?: throw Util.missingProperty("descriptionMobile",
          "descriptionMobile", reader),
      btnLaunchMobile = btnLaunchMobile ?: throw Util.missingProperty("btnLaunchMobile",
          "btnLaunchMobile", reader)
    )
  }

  /**
   * A null value is rejected before anything is written, so no partial object is ever started.
   */
  override fun toJson(writer: JsonWriter, value_: NextStep.Integration.PendingPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("descriptionMobile")
    stringAdapter.toJson(writer, value_.descriptionMobile)
    writer.name("btnLaunchMobile")
    stringAdapter.toJson(writer, value_.btnLaunchMobile)
    writer.endObject()
  }
}
