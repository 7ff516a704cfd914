/*
 * Converts BusinessHours to and from a JSON object with two required Long keys, startTime and
 * endTime. When reading, unknown keys are skipped.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BusinessHoursJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BusinessHours>() {
  /**
   * The order of the names fixes the selectName indices: 0 is startTime and 1 is endTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

  /**
   * This one Long adapter serves both fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startTime")

  override fun fromJson(reader: JsonReader): BusinessHours {
    reader.beginObject()
    var startTime: Long? = null
    var endTime: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either time throws unexpectedNull instead of leaving the field unset.
        0 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        1 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
            "endTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is absent, reading fails with missingProperty, and startTime is checked first.
    return BusinessHours(
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
    )
  }

  /**
   * Writes startTime before endTime, and a null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BusinessHours?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startTime")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    longAdapter.toJson(writer, value_.endTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BusinessHours)"
}
