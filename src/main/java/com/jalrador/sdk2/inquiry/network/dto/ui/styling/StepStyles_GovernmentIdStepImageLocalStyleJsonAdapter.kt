/*
 * Maps an image-local style to a JSON object with one optional "illustration" key, whose value is
 * itself a container of a base image style. Both parsing and writing pass that nested value to the
 * container adapter that Moshi resolves, so this adapter handles only the outer object and its one
 * name. Keys other than "illustration" are skipped, and a missing one leaves the illustration
 * null.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles.GovernmentIdStepImageLocalStyleContainer

public class StepStyles_GovernmentIdStepImageLocalStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StepStyles.GovernmentIdStepImageLocalStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "illustration",
    )

    private val nullableGovernmentIdStepImageLocalStyleContainerAdapter:
        JsonAdapter<GovernmentIdStepImageLocalStyleContainer?> = moshi.adapter(
            GovernmentIdStepImageLocalStyleContainer::class.java,
            emptySet(),
            "illustration",
        )

    public override fun toJson(writer: JsonWriter, value_: StepStyles.GovernmentIdStepImageLocalStyle?) {
        // Only a null outer style throws; a null illustration is passed on to the container
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("illustration")
        nullableGovernmentIdStepImageLocalStyleContainerAdapter.toJson(writer, value_.illustration)

        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepImageLocalStyle {
        var illustration: GovernmentIdStepImageLocalStyleContainer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "illustration", the only entry in options; any other name returns -1 and
            // is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> illustration = nullableGovernmentIdStepImageLocalStyleContainerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.GovernmentIdStepImageLocalStyle(
            illustration = illustration,
        )
    }

    /**
     * 64 is the exact label length: 21 for the prefix, 42 for the type name and one for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("StepStyles.GovernmentIdStepImageLocalStyle").append(')')
    }
}
