/*
 * Converts CloseConversationPayload to and from JSON with Moshi. fromJson reads the fields in any
 * order, matches each key by its position in options, and hands each value to a per-type adapter.
 * It builds the payload only once the object ends. toJson writes id, conversationIdentifier and
 * entryType in a fixed order. The JSON key conversationIdentifier maps to the Kotlin property
 * conversationId.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class EntryPayload_CloseConversationPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.CloseConversationPayload>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0..2 must stay in step
     * with this order; names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "conversationIdentifier", "entryType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(), "conversationId")
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(), "serializableEntryType")
    override fun fromJson(reader: JsonReader): EntryPayload.CloseConversationPayload {
        var id: String? = null
        var conversationId: UUID? = null
        var serializableEntryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // The JSON key conversationIdentifier fills conversationId; an explicit null
                    // throws rather than being ignored.
                    conversationId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                            "conversationIdentifier", reader)
                }
                2 -> {
                    serializableEntryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serializableEntryType", "entryType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or conversationIdentifier throws here, only after the whole object has been
        // consumed.
        return EntryPayload.CloseConversationPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationIdentifier", reader)
        ).apply {
            // entryType is optional: when it is absent, the constructor's default
            // serializableEntryType is kept rather than overwritten with null.
            this.serializableEntryType = serializableEntryType ?: this.serializableEntryType
        }
    }

    /**
     * Always emits all three keys, including entryType, so the output can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.CloseConversationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("conversationIdentifier")
        uuidAdapter.toJson(writer, value_.conversationId)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EntryPayload.CloseConversationPayload"})"
}
