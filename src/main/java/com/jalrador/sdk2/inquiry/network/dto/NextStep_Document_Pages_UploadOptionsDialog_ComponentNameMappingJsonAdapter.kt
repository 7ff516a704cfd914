/*
 * Converts the component mapping of an upload options dialog, which has four optional button
 * strings, between JSON objects and ComponentNameMapping values using Moshi. fromJson matches each
 * name against a fixed option table and hands the matched value to one shared nullable String
 * adapter. toJson writes all four names in a fixed order. Reading is only correct while the option
 * indices match the order of the when branches.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NextStep_Document_Pages_UploadOptionsDialog_ComponentNameMappingJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<NextStep.Document.Pages.UploadOptionsDialog.ComponentNameMapping>() {
  /**
   * selectName returns a position in this list, so 0 is buttonFilePicker and 3 is buttonCancel;
   * reordering it without the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonFilePicker", "buttonPhotoLibrary",
      "buttonCamera", "buttonCancel")

  /**
   * This single adapter serves all four fields; the "buttonFilePicker" name only labels the
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "buttonFilePicker")

  public override fun fromJson(reader: JsonReader):
      NextStep.Document.Pages.UploadOptionsDialog.ComponentNameMapping {
    // A key that never appears leaves its field null, so an empty object {} yields a mapping with
    // all four values null.
    var buttonFilePicker: String? = null
    var buttonPhotoLibrary: String? = null
    var buttonCamera: String? = null
    var buttonCancel: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      // selectName returns -1 for any name outside options, such as "buttonScan", so extra keys
      // are ignored instead of failing.
      when(reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, the later value overwrites the earlier one.
        0 -> buttonFilePicker = nullableStringAdapter.fromJson(reader)
        1 -> buttonPhotoLibrary = nullableStringAdapter.fromJson(reader)
        2 -> buttonCamera = nullableStringAdapter.fromJson(reader)
        3 -> buttonCancel = nullableStringAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    return NextStep.Document.Pages.UploadOptionsDialog.ComponentNameMapping(
        buttonFilePicker = buttonFilePicker,
        buttonPhotoLibrary = buttonPhotoLibrary,
        buttonCamera = buttonCamera,
        buttonCancel = buttonCancel)
  }

  public override fun toJson(writer: JsonWriter,
      value_: NextStep.Document.Pages.UploadOptionsDialog.ComponentNameMapping?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its field is null; that null reaches the writer as a JSON
    // null, which the writer may drop when serializeNulls is off.
    writer.beginObject()
    writer.name("buttonFilePicker")
    nullableStringAdapter.toJson(writer, value_.buttonFilePicker)
    writer.name("buttonPhotoLibrary")
    nullableStringAdapter.toJson(writer, value_.buttonPhotoLibrary)
    writer.name("buttonCamera")
    nullableStringAdapter.toJson(writer, value_.buttonCamera)
    writer.name("buttonCancel")
    nullableStringAdapter.toJson(writer, value_.buttonCancel)
    writer.endObject()
  }

  public override fun toString(): kotlin.String =
      buildString(86) {
          append("GeneratedJsonAdapter(").append("NextStep.Document.Pages.UploadOptionsDialog.ComponentNameMapping").append(')') }
}
