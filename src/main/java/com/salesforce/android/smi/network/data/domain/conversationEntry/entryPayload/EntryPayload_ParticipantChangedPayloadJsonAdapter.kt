/*
 * Converts ParticipantChangedPayload to and from a JSON object with the keys id, entries and
 * entryType. Each field type gets its own Moshi adapter, fetched once when this adapter is built.
 * fromJson reads the keys in any order into local variables and skips unknown keys. It then builds
 * the payload from id and entries and sets entryType afterwards. toJson writes all three keys in a
 * fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntryPayload_ParticipantChangedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ParticipantChangedPayload>() {
    /**
     * selectName returns the index of the matched name here, so 0 is id, 1 is entries and 2 is
     * entryType; reordering these names means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "entries", "entryType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType builds List<ParticipantChangedEntry>, so Moshi resolves an
     * element adapter for ParticipantChangedEntry instead of reading the entries as untyped
     * values.
     */
    private val listOfParticipantChangedEntryAdapter: JsonAdapter<List<ParticipantChangedEntry>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ParticipantChangedEntry::class.java), emptySet(), "entries")
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(ConversationEntryType::class.java,
            emptySet(), "entryType")

    override fun fromJson(reader: JsonReader): EntryPayload.ParticipantChangedPayload {
        var id: String? = null
        var entries: List<ParticipantChangedEntry>? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given with an explicit JSON null fails here at once, while an absent key
                // fails later as a missing property; a repeated key simply overwrites the earlier
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> entries = listOfParticipantChangedEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                2 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType", "entryType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryPayload.ParticipantChangedPayload(id = id ?: throw Util.missingProperty("id", "id", reader),
                entries = entries ?: throw Util.missingProperty("entries", "entries", reader)).apply {
            // entryType is not a constructor argument, so it is assigned after construction; when
            // the JSON has no entryType the payload keeps the value its own initialiser gave it.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("EntryPayload.ParticipantChangedPayload").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ParticipantChangedPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("entries")
        listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
