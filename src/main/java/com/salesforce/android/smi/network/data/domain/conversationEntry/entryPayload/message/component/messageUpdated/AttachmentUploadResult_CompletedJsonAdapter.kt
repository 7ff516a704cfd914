/*
 * Maps AttachmentUploadResult.Completed to and from JSON as an object with no properties. The
 * reader consumes and discards every key-value pair, and the writer emits {}.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentUploadResult_CompletedJsonAdapter : JsonAdapter<AttachmentUploadResult.Completed> {
  private val options: JsonReader.Options

  public constructor(moshi: Moshi) : super() {
    // With no names registered, selectName finds no match, so every key falls through to skipName
    // and skipValue.
    this.options = JsonReader.Options.of()
  }

  public override fun fromJson(reader: JsonReader): AttachmentUploadResult.Completed {
    reader.beginObject()
    while (reader.hasNext()) {
      if (reader.selectName(this.options) != -1) {
        continue
      }
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    // Any object body, such as {"x":1}, decodes to a new Completed.
    return AttachmentUploadResult.Completed()
  }

  public override fun toJson(writer: JsonWriter, value_: AttachmentUploadResult.Completed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttachmentUploadResult.Completed)"
}
