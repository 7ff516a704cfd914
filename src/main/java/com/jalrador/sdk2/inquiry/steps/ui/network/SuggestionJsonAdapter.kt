/*
 * Converts Suggestion to and from JSON objects with the keys id and address, using one shared
 * String adapter for both fields. Reading matches each key by its position in options, skips
 * unknown keys, and throws on a null or absent field. Writing emits both keys in a fixed order and
 * rejects a null Suggestion.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SuggestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Suggestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Suggestion").append(')')
        }

    override fun fromJson(reader: JsonReader): Suggestion {
        var id: String? = null

        var address: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for id, 1 for address, and -1 for any other key, which goes to
            // the else branch.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                }
                else -> {
                    // Unknown keys are dropped, so {"id":"a","x":1,"address":"b"} still yields id
                    // a and address b.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked only after endObject, so a duplicated key keeps its last value
        // and an absent one throws missingProperty.
        return Suggestion(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader)
            )
        }

    override fun toJson(writer: JsonWriter, value: Suggestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
