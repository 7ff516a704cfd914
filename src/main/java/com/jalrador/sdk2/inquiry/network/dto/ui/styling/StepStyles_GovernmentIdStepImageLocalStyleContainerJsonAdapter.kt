/*
 * Reads and writes an image-style container that holds a single optional base style, as a one-key
 * JSON object. The base value is handed to a LocalImageComponentStyle adapter fetched from Moshi,
 * and any other key in the input is skipped rather than causing a failure.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_GovernmentIdStepImageLocalStyleContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StepStyles.GovernmentIdStepImageLocalStyleContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "base",
    )

    private val nullableLocalImageComponentStyleAdapter: JsonAdapter<LocalImageComponentStyle?> =
        moshi.adapter(LocalImageComponentStyle::class.java, emptySet(), "base")

    public override fun toJson(
        writer: JsonWriter,
        value_: StepStyles.GovernmentIdStepImageLocalStyleContainer?,
    ) {
        // A null container throws, while a null base is passed on to the nested adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("base")
        nullableLocalImageComponentStyleAdapter.toJson(writer, value_.base)

        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepImageLocalStyleContainer {
        var base: LocalImageComponentStyle? = null

        reader.beginObject()
        // An empty object, or one without "base", yields a container whose base is null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableLocalImageComponentStyleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.GovernmentIdStepImageLocalStyleContainer(
            base = base,
        )
    }

    /**
     * 73 is the exact label length: 21 for the prefix, 51 for the type name and one for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("StepStyles.GovernmentIdStepImageLocalStyleContainer").append(')')
    }
}
