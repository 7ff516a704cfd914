/*
 * Converts SessionContext.SessionContextSet to and from a JSON object that holds one
 * "contextVariables" array. Each array element goes through the list adapter Moshi builds for
 * List<NamedValue>, which relies on NamedValue's own adapter. Only contextVariables is written and
 * contextType is never emitted. On reading, any contextType key is skipped because the subclass
 * sets that value itself.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SessionContext_SessionContextSetJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionContext.SessionContextSet>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("contextVariables")

    /**
     * Built from a parameterized List<NamedValue> type so that Moshi resolves the element adapter
     * instead of treating it as a raw list.
     */
    private val listOfNamedValueAdapter: JsonAdapter<List<NamedValue>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NamedValue::class.java),
            emptySet(), "contextVariables")

    override fun toJson(writer: JsonWriter, value_: SessionContext.SessionContextSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contextVariables")
        listOfNamedValueAdapter.toJson(writer, value_.contextVariables)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SessionContext.SessionContextSet {
        var contextVariables: List<NamedValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected, while an empty array yields an empty list.
                0 -> contextVariables = listOfNamedValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contextVariables", "contextVariables", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no contextVariables key at all, a missing-property error is thrown instead of
        // defaulting to an empty list.
        return SessionContext.SessionContextSet(
            contextVariables ?: throw Util.missingProperty("contextVariables", "contextVariables",
                reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionContext.SessionContextSet)"
}
