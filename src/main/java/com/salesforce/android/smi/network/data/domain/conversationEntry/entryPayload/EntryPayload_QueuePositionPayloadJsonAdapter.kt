/*
 * Converts QueuePositionPayload to and from a JSON object with Moshi. fromJson reads the five
 * known keys into local variables in any order and ignores all other keys. After the object
 * closes, it checks that the four constructor fields arrived, builds the payload, and then applies
 * entryType to serializableEntryType. toJson writes the same five keys in a fixed order. The
 * member adapters are built once from the Moshi instance passed in and are reused in both
 * directions.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class EntryPayload_QueuePositionPayloadJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntryPayload.QueuePositionPayload>() {

    /**
     * The order of these names fixes the index that selectName returns, so the when branches in
     * fromJson must follow it; "entryType" at index 4 feeds serializableEntryType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pendingServiceRoutingId",
            "workItemId", "position", "entryType")

    /**
     * One adapter serves id, pendingServiceRoutingId and workItemId; the last argument only names
     * the field in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "position")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    /**
     * The capacity of 55 is the exact output length: 21 for "GeneratedJsonAdapter(", 33 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("EntryPayload.QueuePositionPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): EntryPayload.QueuePositionPayload {
        var id: String? = null
        var pendingServiceRoutingId: String? = null
        var workItemId: String? = null
        var position: Int? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails at once with unexpectedNull,
                    // while an absent key fails later with missingProperty; a repeated key
                    // overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    pendingServiceRoutingId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("pendingServiceRoutingId",
                                    "pendingServiceRoutingId", reader)
                }
                2 -> {
                    workItemId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("workItemId", "workItemId", reader)
                }
                3 -> {
                    position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position",
                            "position", reader)
                }
                4 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("serializableEntryType", "entryType", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryPayload.QueuePositionPayload(
                id = id ?: throw missingProperty("id", "id", reader),
                pendingServiceRoutingId = pendingServiceRoutingId ?: throw
                missingProperty("pendingServiceRoutingId", "pendingServiceRoutingId", reader),
                workItemId = workItemId ?: throw missingProperty("workItemId", "workItemId", reader),
                position = position ?: throw missingProperty("position", "position", reader)
        ).apply {
            // serializableEntryType is not a constructor parameter, so it is set after
            // construction; when the JSON has no entryType, the value the constructor already set
            // is kept.
            serializableEntryType = entryType ?: this.serializableEntryType
        }
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.QueuePositionPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("pendingServiceRoutingId")
        stringAdapter.toJson(writer, value.pendingServiceRoutingId)
        writer.name("workItemId")
        stringAdapter.toJson(writer, value.workItemId)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.serializableEntryType)
        writer.endObject()
    }
}
