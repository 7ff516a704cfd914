/*
 * Serializes SessionContextPayload as a JSON object holding id, sessionContext and entryType, and
 * rebuilds the payload from such an object. fromJson reads the keys in any order into locals and
 * skips unknown ones. It then requires id and sessionContext before calling the constructor, and
 * copies entryType onto serializableEntryType. The nested sessionContext value is handled entirely
 * by the SessionContext adapter that Moshi supplies.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class EntryPayload_SessionContextPayloadJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntryPayload.SessionContextPayload>() {

    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionContext",
            "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val sessionContextAdapter: JsonAdapter<SessionContext> =
            moshi.adapter(SessionContext::class.java, emptySet(), "sessionContext")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "serializableEntryType")

    /**
     * 56 is the result's length: 21 characters of prefix, 34 of type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EntryPayload.SessionContextPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): EntryPayload.SessionContextPayload {
        var id: String? = null
        var sessionContext: SessionContext? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // A null result, such as one from a JSON null, is rejected because
                    // sessionContext is non-null in the payload.
                    sessionContext = sessionContextAdapter.fromJson(reader)
                            ?: throw unexpectedNull("sessionContext", "sessionContext", reader)
                }
                2 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("serializableEntryType", "entryType", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both required values are checked only here, after endObject, so a missing key is
        // reported once the whole object has been consumed.
        return EntryPayload.SessionContextPayload(
                id = id ?: throw missingProperty("id", "id", reader),
                sessionContext = sessionContext ?: throw missingProperty("sessionContext",
                        "sessionContext", reader)
        ).apply {
            // If there is no entryType key, the serializableEntryType the payload set for itself
            // is left in place.
            serializableEntryType = entryType ?: this.serializableEntryType
        }
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.SessionContextPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // All three keys are always emitted in this order, with "entryType" used as the name for
        // serializableEntryType.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sessionContext")
        sessionContextAdapter.toJson(writer, value.sessionContext)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value.serializableEntryType)
        writer.endObject()
    }
}
