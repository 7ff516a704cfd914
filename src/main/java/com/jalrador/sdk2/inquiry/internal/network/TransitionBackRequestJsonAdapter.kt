/*
 * Converts TransitionBackRequest to and from JSON and hands the nested meta object to Moshi's Meta
 * adapter. Unlike the nullable response adapters, meta is required here. Parsing fails on an
 * explicit null or on a missing key.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class TransitionBackRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransitionBackRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("meta")

    private val metaAdapter: JsonAdapter<TransitionBackRequest.Meta> = moshi.adapter(
        TransitionBackRequest.Meta::class.java, emptySet(), "meta"
    )

    override fun fromJson(reader: JsonReader): TransitionBackRequest {
        reader.beginObject()
        var meta: TransitionBackRequest.Meta? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "meta": null throws at once instead of storing null.
                0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "meta", "meta", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TransitionBackRequest(
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransitionBackRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        // Serialization of meta goes through the same adapter as parsing, and that adapter writes
        // the nested fromStep field.
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TransitionBackRequest)"
    }
}
