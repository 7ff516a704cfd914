/*
 * Reads and writes AddressAutocompleteRequest as a JSON object whose only recognized key is
 * "meta". The nested value is handed to the Meta adapter that Moshi supplies at construction.
 * Reading collects the field while scanning keys, then builds the object after the closing brace.
 * Writing emits the same single key.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AddressAutocompleteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressAutocompleteRequest>() {
    /**
     * selectName returns 0 when the next key is "meta" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta")

    private val metaAdapter: JsonAdapter<AddressAutocompleteRequest.Meta> = moshi.adapter<AddressAutocompleteRequest.Meta>(
        AddressAutocompleteRequest.Meta::class.java, emptySet(),
        "meta"
    )

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("AddressAutocompleteRequest").append(')')
        }

    override fun fromJson(
        reader: JsonReader
    ): AddressAutocompleteRequest {
        var meta: AddressAutocompleteRequest.Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a later duplicate "meta" key overwrites the
                // earlier value.
                0 ->
                    meta = metaAdapter.fromJson(reader) ?: throw unexpectedNull("meta",
                            "meta", reader)

                -1 -> {
                    // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "meta" key, such as {}, reaches here with meta still null and fails
        // with a missing-property error.
        return AddressAutocompleteRequest(
                meta = meta ?: throw missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressAutocompleteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
