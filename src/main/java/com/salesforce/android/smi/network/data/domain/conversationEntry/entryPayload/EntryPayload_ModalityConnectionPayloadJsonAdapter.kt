/*
 * Moshi adapter for ModalityConnectionPayload, which wraps an entry id and a ModalityConnection
 * object. Parsing collects the three known keys into nullable locals in any order and drops
 * unknown keys. It builds the payload after the object closes. Serializing writes the same three
 * keys in a fixed order, so toJson output can be read back by fromJson.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.ModalityConnection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EntryPayload_ModalityConnectionPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ModalityConnectionPayload>() {
    /**
     * Order matters: selectName yields 0 for id, 1 for modalityConnection, 2 for entryType and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "modalityConnection", "entryType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * The ModalityConnection adapter is resolved once, at construction, and reused for every call.
     */
    private val modalityConnectionAdapter: JsonAdapter<ModalityConnection> = moshi.adapter<ModalityConnection>(ModalityConnection::class.java, emptySet(), "modalityConnection")
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(), "serializableEntryType")
    override fun fromJson(reader: JsonReader): EntryPayload.ModalityConnectionPayload {
        var id: String? = null
        var modalityConnection: ModalityConnection? = null
        var serializableEntryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one in the local variable.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    modalityConnection = modalityConnectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modalityConnection", "modalityConnection", reader)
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
        // id and modalityConnection are required; for example, {"id":"x"} throws missingProperty
        // for modalityConnection.
        return EntryPayload.ModalityConnectionPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                modalityConnection = modalityConnection ?: throw Util.missingProperty("modalityConnection",
                        "modalityConnection", reader)
        ).apply {
            // An absent entryType keeps whatever default the constructor assigned to
            // serializableEntryType.
            this.serializableEntryType = serializableEntryType ?: this.serializableEntryType
        }
    }

    /**
     * A null value throws, so nullable fields holding this payload need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.ModalityConnectionPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("modalityConnection")
        modalityConnectionAdapter.toJson(writer, value_.modalityConnection)
        writer.name("entryType")
        // entryType is emitted even though fromJson treats it as optional.
        conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EntryPayload.ModalityConnectionPayload"})"
}
