/*
 * Reads and writes AttributeStyles.ESignatureTextStylesContainer as a JSON object whose only known
 * key is dialogText, handing that key's value to the adapter Moshi supplies for
 * AttributeStyles.ESignatureBaseTextStyle.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ESignatureTextStylesContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttributeStyles.ESignatureTextStylesContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dialogText")

  private val nullableESignatureBaseTextStyleAdapter:
      JsonAdapter<AttributeStyles.ESignatureBaseTextStyle?> =
      moshi.adapter(AttributeStyles.ESignatureBaseTextStyle::class.java, emptySet(), "dialogText")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureTextStylesContainer {
    var dialogText: AttributeStyles.ESignatureBaseTextStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for dialogText and -1 for any other key. An unknown key is skipped
      // together with its whole value, nested objects included, so the reader stays aligned on the
      // next name.
      when (reader.selectName(options)) {
        0 -> dialogText = nullableESignatureBaseTextStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureTextStylesContainer(
        dialogText = dialogText
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: AttributeStyles.ESignatureTextStylesContainer?) {
    // A null container is rejected here rather than written, so callers that need null output must
    // use the nullSafe wrapper that the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dialogText")
    nullableESignatureBaseTextStyleAdapter.toJson(writer, value.dialogText)
    writer.endObject()
  }

  /**
   * 67 is the exact length of the result: 21 for the prefix, 45 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ESignatureTextStylesContainer").append(')') }
}
