/*
 * Converts a JSON object to and from
 * AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer, with one "base" key holding a
 * ButtonSubmitComponentStyle. A Moshi adapter for that style, fetched once at construction, parses
 * and writes the nested value. Unknown keys are skipped, and a missing key yields a null base.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class AttributeStyles_GovernmentIdNfcScanPrimaryButtonStylesContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * This adapter is shared by fromJson and toJson, so the button style is read and written the
   * same way in both directions.
   */
  private val nullableButtonSubmitComponentStyleAdapter:
      JsonAdapter<ButtonSubmitComponentStyle?> = moshi.adapter(ButtonSubmitComponentStyle::class.java,
      emptySet(), "base")

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer {
    var base: ButtonSubmitComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableButtonSubmitComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and value are both skipped so that the next hasNext and selectName calls
          // start at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer(
        base = base
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableButtonSubmitComponentStyleAdapter.toJson(writer, value_.base)
    writer.endObject()
  }

  /**
   * 85 = 21 for the prefix, 63 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer").append(')') }
}
