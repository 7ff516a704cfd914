/*
 * Reads and writes MessageUpdatedPayload JSON through Moshi, pairing an entry id with a nested
 * Message object. fromJson gathers fields into locals in whatever order they arrive and skips
 * unknown keys. It builds the payload after the closing brace. toJson emits id, updatedMessage and
 * entryType in that order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EntryPayload_MessageUpdatedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.MessageUpdatedPayload>() {
    /**
     * The positions here are the values selectName returns, and the when branches 0..2 match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "updatedMessage", "entryType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Parsing of the nested Message is delegated wholly to whatever adapter Moshi has registered
     * for Message.
     */
    private val messageAdapter: JsonAdapter<Message> = moshi.adapter<Message>(Message::class.java, emptySet(), "updatedMessage")
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(), "serializableEntryType")
    override fun fromJson(reader: JsonReader): EntryPayload.MessageUpdatedPayload {
        var id: String? = null
        var updatedMessage: Message? = null
        var serializableEntryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    updatedMessage = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedMessage", "updatedMessage", reader)
                }
                2 -> {
                    serializableEntryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serializableEntryType", "entryType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // an unknown key never leaves the reader out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both id and updatedMessage must be present; a payload holding only entryType throws
        // missingProperty on id first, since the arguments are evaluated in order.
        return EntryPayload.MessageUpdatedPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                updatedMessage = updatedMessage ?: throw Util.missingProperty("updatedMessage", "updatedMessage", reader)
        ).apply {
            // An absent entryType leaves the constructor default in place.
            this.serializableEntryType = serializableEntryType ?: this.serializableEntryType
        }
    }

    /**
     * Accepts non-null input only; serializableEntryType is always written under the key
     * entryType.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.MessageUpdatedPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("updatedMessage")
        messageAdapter.toJson(writer, value_.updatedMessage)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EntryPayload.MessageUpdatedPayload"})"
}
