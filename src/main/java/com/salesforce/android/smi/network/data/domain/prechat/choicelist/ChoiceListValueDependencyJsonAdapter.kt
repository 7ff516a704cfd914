/*
 * Converts ChoiceListValueDependency to and from JSON with Moshi, using one shared String adapter
 * for both IDs. Reading fills two nullable locals from the recognized keys, skips unknown ones,
 * and builds the object only after the closing brace, so both IDs must be present and non-null.
 * Writing always emits both keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChoiceListValueDependencyJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceListValueDependency>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("parentChoiceListValueId", "childChoiceListValueId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "parentChoiceListValueId")

    override fun fromJson(reader: JsonReader): ChoiceListValueDependency {
        reader.beginObject()
        var parentChoiceListValueId: String? = null
        var childChoiceListValueId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key throws only after
                // endObject.
                0 -> parentChoiceListValueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentChoiceListValueId", "parentChoiceListValueId", reader)
                1 -> childChoiceListValueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("childChoiceListValueId", "childChoiceListValueId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either ID missing raises a JsonDataException naming that property.
        return ChoiceListValueDependency(
            parentChoiceListValueId
                ?: throw Util.missingProperty("parentChoiceListValueId", "parentChoiceListValueId", reader),
            childChoiceListValueId
                ?: throw Util.missingProperty("childChoiceListValueId", "childChoiceListValueId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoiceListValueDependency?) {
        // Null values are rejected; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentChoiceListValueId")
        stringAdapter.toJson(writer, value_.parentChoiceListValueId)
        writer.name("childChoiceListValueId")
        stringAdapter.toJson(writer, value_.childChoiceListValueId)
        writer.endObject()
    }

    /**
     * 47 matches the length of the returned text, so the builder never grows.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(ChoiceListValueDependency)")
    }
}
