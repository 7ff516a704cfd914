/*
 * Maps an AttributeStyles.InputRadioGroupFontFamilyStyle to and from a JSON object with optional
 * FontName values under base, description and error. The FontName adapter is looked up once from
 * Moshi and reused for every field in both directions. Parsing tolerates missing, extra and
 * repeated keys. Serialising always writes all three keys.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.FontName

public class AttributeStyles_InputRadioGroupFontFamilyStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.InputRadioGroupFontFamilyStyle>() {
  /**
   * Names are matched by position: "base" is 0, "description" 1 and "error" 2, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  /**
   * Shared by all three fields; "base" only names the field in a lookup failure message.
   */
  private val nullableFontNameAdapter: JsonAdapter<FontName?> =
      moshi.adapter(FontName::class.java, emptySet(), "base")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupFontFamilyStyle {
    var base: FontName? = null
    var description: FontName? = null
    var error: FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not one of the three options; such entries are skipped whole, so
      // extra server fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> base = nullableFontNameAdapter.fromJson(reader)
        1 -> description = nullableFontNameAdapter.fromJson(reader)
        2 -> error = nullableFontNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputRadioGroupFontFamilyStyle(base = base, description = description,
        error = error)
  }

  override fun toJson(writer: JsonWriter, `value_`: AttributeStyles.InputRadioGroupFontFamilyStyle?) {
    // A null style throws instead of being written; callers that need null must wrap this adapter
    // with nullSafe.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableFontNameAdapter.toJson(writer, `value_`.base)
    writer.name("description")
    nullableFontNameAdapter.toJson(writer, `value_`.description)
    writer.name("error")
    nullableFontNameAdapter.toJson(writer, `value_`.error)
    writer.endObject()
  }

  /**
   * 68 is the exact length: 21 for the prefix, 46 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(68) {

    append("GeneratedJsonAdapter(").append("AttributeStyles.InputRadioGroupFontFamilyStyle").append(')')
  }
}
