/*
 * Reads and writes NamedValue as a JSON object with "name" and "value" keys. The string and
 * structured-value adapters are fetched from Moshi once, at construction, and reused for every
 * call. Reading accepts the keys in any order and drops unknown ones. Both keys must be present
 * and non-null, or a Moshi exception is thrown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NamedValueJsonAdapter(moshi: Moshi) : JsonAdapter<NamedValue>() {

    /**
     * selectName returns the index into this list, so "name" is 0 and "value" is 1, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val structuredValueAdapter: JsonAdapter<Value.StructuredValue> =
        moshi.adapter(Value.StructuredValue::class.java, emptySet(), "value")

    override fun toJson(writer: JsonWriter, value_: NamedValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("value")
        structuredValueAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NamedValue {
        var name: String? = null
        var value: Value.StructuredValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> value = structuredValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which raises a missing-property
        // error here.
        return NamedValue(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(NamedValue)"
}
