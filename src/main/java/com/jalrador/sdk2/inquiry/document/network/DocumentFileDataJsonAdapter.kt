/*
 * Converts DocumentFileData to and from JSON objects keyed "id" and "attributes", handing each
 * value to an adapter taken from the supplied Moshi. Reading walks the object's names once and
 * matches them by index against the options table. Unknown names are skipped, and the data object
 * is built only after the JSON object closes. Writing emits both keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentFileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentFileData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val attributesAdapter: JsonAdapter<DocumentFileData.Attributes> =
            moshi.adapter(DocumentFileData.Attributes::class.java, emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): DocumentFileData {
        var id: String? = null
        var attributes: DocumentFileData.Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "id", 1 for "attributes", and -1 for any other name.
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here, while attributes may be null or absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id fails only after the whole object has been read. For example,
        // {"attributes":{}} reaches this point with id still null and throws.
        return DocumentFileData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentFileData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DocumentFileData").append(')')
    }
}
