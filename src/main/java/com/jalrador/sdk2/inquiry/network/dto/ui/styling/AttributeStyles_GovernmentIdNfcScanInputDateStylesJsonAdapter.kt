/*
 * Converts a JSON object to and from AttributeStyles.GovernmentIdNfcScanInputDateStyles, whose
 * only key, "base", holds a nested container. A Moshi adapter for that container is fetched once
 * and does all the nested reading and writing. This class only handles the outer object, skipping
 * unknown keys.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class AttributeStyles_GovernmentIdNfcScanInputDateStylesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.GovernmentIdNfcScanInputDateStyles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableGovernmentIdNfcScanInputDateStylesContainerAdapter:
      JsonAdapter<AttributeStyles.GovernmentIdNfcScanInputDateStylesContainer?> =
      moshi.adapter(AttributeStyles.GovernmentIdNfcScanInputDateStylesContainer::class.java,
      emptySet(), "base")

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.GovernmentIdNfcScanInputDateStyles {
    // If the input has no "base" key, this stays null and the built style carries a null base.
    var base: AttributeStyles.GovernmentIdNfcScanInputDateStylesContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The whole nested object is handed to the container adapter, which leaves the reader
        // positioned after it.
        0 -> base = nullableGovernmentIdNfcScanInputDateStylesContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.GovernmentIdNfcScanInputDateStyles(
        base = base
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: AttributeStyles.GovernmentIdNfcScanInputDateStyles?) {
    // A null root is rejected here, and callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableGovernmentIdNfcScanInputDateStylesContainerAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 72 = 21 for the prefix, 50 for the type name and 1 for ')', so the builder never grows.
   */
  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.GovernmentIdNfcScanInputDateStyles").append(')') }
}
