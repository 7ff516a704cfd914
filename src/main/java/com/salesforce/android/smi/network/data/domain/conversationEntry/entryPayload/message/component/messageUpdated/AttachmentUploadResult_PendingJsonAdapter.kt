/*
 * Converts AttachmentUploadResult.Pending to and from a JSON object holding referenceId, using a
 * Moshi UUID adapter. When the key is absent, decoding goes through the Kotlin synthetic default
 * constructor, so Pending draws a random referenceId instead of failing.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.util.Objects
import java.util.UUID
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentUploadResult_PendingJsonAdapter : JsonAdapter<AttachmentUploadResult.Pending> {
  @Volatile
  private var constructorRef: Constructor<AttachmentUploadResult.Pending>? = null

  private val options: JsonReader.Options

  private val uUIDAdapter: JsonAdapter<UUID>

  public constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("referenceId")
    this.uUIDAdapter = moshi.adapter(UUID::class.java, emptySet(), "referenceId")
  }

  public override fun fromJson(reader: JsonReader): AttachmentUploadResult.Pending {
    var referenceId: UUID? = null
    // -2 once referenceId was read, so its default is not needed
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null referenceId throws; only an absent key falls back to the default.
          referenceId = this.uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId", "referenceId", reader)
          mask0 = -2
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // requireNonNull cannot fail here because mask0 becomes -2 only after a non-null assignment.
      return AttachmentUploadResult.Pending(Objects.requireNonNull<UUID>(referenceId))
    }
    val localConstructor: Constructor<AttachmentUploadResult.Pending> = this.constructorRef
        ?: AttachmentUploadResult.Pending::class.java.getDeclaredConstructor(UUID::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For {} mask0 stays -1, so bit 0 is set and the constructor ignores the null argument and
    // generates a new UUID; each such decode yields a different id.
    return localConstructor.newInstance(referenceId, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AttachmentUploadResult.Pending?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("referenceId")
    // The writer always emits referenceId, so a round trip keeps the generated id rather than
    // drawing another.
    this.uUIDAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttachmentUploadResult.Pending)"
}
