/*
 * Converts the government ID NFC scan background colour style between JSON and
 * AttributeStyles.GovernmentIdNfcScanBackgroundColorStyle. Its three slots, base, hintSheet and
 * errorModal, all hold StyleElements.ComplexElementColor, so one Moshi delegate reads and writes
 * each of them. fromJson collects the slots in any key order and constructs the style at the end.
 * toJson always writes them in the order base, hintSheet, errorModal.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_GovernmentIdNfcScanBackgroundColorStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.GovernmentIdNfcScanBackgroundColorStyle>() {
  /**
   * The when in fromJson relies on these positions: base is 0, hintSheet 1 and errorModal 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "hintSheet", "errorModal")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  public override
      fun fromJson(reader: JsonReader): AttributeStyles.GovernmentIdNfcScanBackgroundColorStyle {
    // Each slot defaults to null, so JSON that contains only a hintSheet key builds a style with
    // base and errorModal set to null.
    var base: StyleElements.ComplexElementColor? = null
    var hintSheet: StyleElements.ComplexElementColor? = null
    var errorModal: StyleElements.ComplexElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
        1 -> hintSheet = nullableComplexElementColorAdapter.fromJson(reader)
        2 -> errorModal = nullableComplexElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.GovernmentIdNfcScanBackgroundColorStyle(
        base = base,
        hintSheet = hintSheet,
        errorModal = errorModal
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: AttributeStyles.GovernmentIdNfcScanBackgroundColorStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableComplexElementColorAdapter.toJson(writer, value.base)
    writer.name("hintSheet")
    nullableComplexElementColorAdapter.toJson(writer, value.hintSheet)
    writer.name("errorModal")
    nullableComplexElementColorAdapter.toJson(writer, value.errorModal)
    writer.endObject()
  }

  /**
   * 77 is the exact length of the result: 21 for the prefix, 55 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.GovernmentIdNfcScanBackgroundColorStyle").append(')') }
}
