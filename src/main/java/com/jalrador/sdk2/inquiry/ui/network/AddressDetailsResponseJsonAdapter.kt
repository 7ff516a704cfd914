/*
 * Reads and writes AddressDetailsResponse as a JSON object whose only recognized key is
 * "attributes". Its value is parsed and written by the LocationData adapter obtained from Moshi at
 * construction. Unknown keys are skipped while reading, and the response is built only after the
 * closing brace.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AddressDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val attributesAdapter: JsonAdapter<LocationData> = moshi.adapter<LocationData>(
        LocationData::class.java, emptySet(),
        "attributes"
    )

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("AddressDetailsResponse").append(')')
        }

    override fun fromJson(
        reader: JsonReader
    ): AddressDetailsResponse {
        var attributes: LocationData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "attributes", and -1 means a key outside the options, whose name and
            // value are both skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                // An explicit null value fails here, while a repeated key keeps the last value
                // read.
                0 ->
                    attributes = attributesAdapter.fromJson(reader) ?:
                            throw unexpectedNull("attributes", "attributes", reader)

                -1 -> {
                    // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input like {"other": 1}, attributes is never set, so construction fails with a
        // missing-property error.
        return AddressDetailsResponse(
                attributes = attributes ?: throw missingProperty("attributes", "attributes",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
