/*
 * Converts ProgressIndicatorPayload to and from a JSON object holding an id string and a
 * progressIndicator object. Each value is delegated to a Moshi adapter fetched once at
 * construction. fromJson collects both values in any key order, ignores unknown keys and requires
 * both before building the payload. toJson writes them back as id, then progressIndicator.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_ProgressIndicatorPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ProgressIndicatorPayload>() {
    /**
     * selectName yields 0 for id and 1 for progressIndicator, matching the branches in fromJson,
     * so the order of these names must not change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "progressIndicator")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> = moshi.adapter(ProgressIndicator::class.java,
            emptySet(), "progressIndicator")

    override fun fromJson(reader: JsonReader): EntryPayload.ProgressIndicatorPayload {
        var id: String? = null
        var progressIndicator: ProgressIndicator? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // An explicit JSON null for progressIndicator is rejected here rather than stored,
                // because the payload field is non-null.
                1 -> progressIndicator = progressIndicatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressIndicator",
                        "progressIndicator",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, and missingProperty reports by name whichever key never
        // appeared; id is checked first, so a payload lacking both reports id.
        return EntryPayload.ProgressIndicatorPayload(id = id ?: throw Util.missingProperty("id", "id", reader),
                progressIndicator = progressIndicator ?:
                throw Util.missingProperty("progressIndicator", "progressIndicator", reader))
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("EntryPayload.ProgressIndicatorPayload").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ProgressIndicatorPayload?) {
        // This adapter does not accept a null payload; callers that must write null need the
        // nullSafe() wrapper, which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("progressIndicator")
        progressIndicatorAdapter.toJson(writer, value_.progressIndicator)
        writer.endObject()
    }
}
