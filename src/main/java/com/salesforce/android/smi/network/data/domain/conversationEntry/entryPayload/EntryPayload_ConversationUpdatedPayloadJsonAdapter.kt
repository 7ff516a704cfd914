/*
 * Serializes and parses ConversationUpdatedPayload with Moshi; the payload carries a list of
 * conversation update operations and the participant who made them. fromJson walks the object once
 * and stores each recognised field in a nullable local. It constructs the payload only after
 * endObject, so the order of fields in the JSON does not matter. id, updates and updatedBy are
 * required, and entryType is optional. toJson writes the four keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.conversation.ConversationUpdateOperation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EntryPayload_ConversationUpdatedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ConversationUpdatedPayload>() {
    /**
     * selectName returns a key's index here, so branches 0..3 in fromJson depend on this exact
     * order; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "updates", "updatedBy", "entryType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType keeps the element type ConversationUpdateOperation, so Moshi
     * resolves a proper adapter for each list element.
     */
    private val listOfConversationUpdateOperationAdapter: JsonAdapter<List<ConversationUpdateOperation>> = moshi.adapter<List<ConversationUpdateOperation>>(Types.newParameterizedType(List::class.java, ConversationUpdateOperation::class.java), emptySet(), "updates")
    private val coreParticipantAdapter: JsonAdapter<CoreParticipant> = moshi.adapter<CoreParticipant>(CoreParticipant::class.java, emptySet(), "updatedBy")
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(), "serializableEntryType")
    override fun fromJson(reader: JsonReader): EntryPayload.ConversationUpdatedPayload {
        var id: String? = null
        var updates: List<ConversationUpdateOperation>? = null
        var updatedBy: CoreParticipant? = null
        var serializableEntryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // An explicit JSON null for updates throws, while an empty array is accepted
                    // and yields an empty list.
                    updates = listOfConversationUpdateOperationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates", "updates", reader)
                }
                2 -> {
                    updatedBy = coreParticipantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedBy", "updatedBy", reader)
                }
                3 -> {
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
        // A required key that is absent throws missingProperty here; for example,
        // {"id":"a","updates":[]} passes id and updates but fails on updatedBy.
        return EntryPayload.ConversationUpdatedPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                updates = updates ?: throw Util.missingProperty("updates", "updates", reader),
                updatedBy = updatedBy ?: throw Util.missingProperty("updatedBy", "updatedBy", reader)
        ).apply {
            // Keeps the constructor's default entry type when entryType was not in the JSON.
            this.serializableEntryType = serializableEntryType ?: this.serializableEntryType
        }
    }

    /**
     * Throws on a null payload instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.ConversationUpdatedPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("updates")
        // The list is written through the parameterized adapter, so each operation is serialized
        // by its own element adapter.
        listOfConversationUpdateOperationAdapter.toJson(writer, value_.updates)
        writer.name("updatedBy")
        coreParticipantAdapter.toJson(writer, value_.updatedBy)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.serializableEntryType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EntryPayload.ConversationUpdatedPayload"})"
}
