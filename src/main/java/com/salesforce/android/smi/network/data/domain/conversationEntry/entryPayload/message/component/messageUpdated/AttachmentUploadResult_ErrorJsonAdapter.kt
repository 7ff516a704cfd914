/*
 * Converts AttachmentUploadResult.Error to and from a JSON object with errorMessage and errorType.
 * fromJson tracks whether errorMessage appeared; if it did, it calls the primary constructor
 * directly, otherwise it invokes the Kotlin synthetic default constructor through reflection so
 * the declared default is applied. errorType must be present and non-null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentUploadResult_ErrorJsonAdapter : JsonAdapter<AttachmentUploadResult.Error> {
  @Volatile
  private var constructorRef: Constructor<AttachmentUploadResult.Error>? = null

  private val options: JsonReader.Options

  private val nullableStringAdapter: JsonAdapter<String?>

  private val attachmentUploadErrorTypeAdapter: JsonAdapter<AttachmentUploadErrorType>

  public constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("errorMessage", "errorType")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    this.attachmentUploadErrorTypeAdapter = moshi.adapter(AttachmentUploadErrorType::class.java, emptySet(), "errorType")
  }

  public override fun fromJson(reader: JsonReader): AttachmentUploadResult.Error {
    var errorMessage: String? = null
    var errorType: AttachmentUploadErrorType? = null
    // -2 once errorMessage was read, so its default is not needed
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null is accepted here because errorMessage is nullable.
          errorMessage = this.nullableStringAdapter.fromJson(reader)
          mask0 = -2
        }
        // A JSON null for errorType throws at once rather than waiting for the missing-property
        // check.
        1 -> errorType = this.attachmentUploadErrorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorType", "errorType", reader)
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return AttachmentUploadResult.Error(errorMessage, errorType ?: throw Util.missingProperty("errorType", "errorType", reader))
    }
    val localConstructor: Constructor<AttachmentUploadResult.Error> = this.constructorRef
        ?: AttachmentUploadResult.Error::class.java.getDeclaredConstructor(String::class.java, AttachmentUploadErrorType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // mask0 of -1 sets bit 0, telling the synthetic constructor to substitute errorMessage's
    // default; for {"errorType":"AttachmentNotFound"} errorMessage stays unread, so the object
    // gets the default null message.
    return localConstructor.newInstance(errorMessage, errorType ?: throw Util.missingProperty("errorType", "errorType", reader), mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AttachmentUploadResult.Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("errorMessage")
    this.nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("errorType")
    this.attachmentUploadErrorTypeAdapter.toJson(writer, value_.errorType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttachmentUploadResult.Error)"
}
