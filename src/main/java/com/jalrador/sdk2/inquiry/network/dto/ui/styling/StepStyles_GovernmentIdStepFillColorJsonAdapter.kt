/*
 * Converts a fill-color style with three optional color slots to and from a JSON object. fromJson
 * walks the object's names, matches each against a fixed name table, and hands each value to one
 * shared color adapter obtained from Moshi; toJson writes the same three names in the same order.
 * Names absent from the input leave their slot null, and unrecognised names are skipped, so extra
 * fields in the input do not break parsing.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.SimpleElementColor

public class StepStyles_GovernmentIdStepFillColorJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.GovernmentIdStepFillColor>() {
    /**
     * The position in this table is what selectName returns, so the order must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "base",
        "governmentIdSelectOptionIcon",
        "capturePageHintIcon",
    )

    /**
     * One adapter serves all three properties because they share the same nullable color type.
     */
    private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
        moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

    public override fun toJson(writer: JsonWriter, value_: StepStyles.GovernmentIdStepFillColor?) {
        // Only a null top-level object is rejected; null properties are still passed on to the
        // color adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("base")
        nullableSimpleElementColorAdapter.toJson(writer, value_.base)

        writer.name("governmentIdSelectOptionIcon")
        nullableSimpleElementColorAdapter.toJson(writer, value_.governmentIdSelectOptionIcon)

        writer.name("capturePageHintIcon")
        nullableSimpleElementColorAdapter.toJson(writer, value_.capturePageHintIcon)

        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepFillColor {
        var base: SimpleElementColor? = null
        var governmentIdSelectOptionIcon: SimpleElementColor? = null
        var capturePageHintIcon: SimpleElementColor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
                1 -> governmentIdSelectOptionIcon = nullableSimpleElementColorAdapter.fromJson(reader)
                2 -> capturePageHintIcon = nullableSimpleElementColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.GovernmentIdStepFillColor(
            base = base,
            governmentIdSelectOptionIcon = governmentIdSelectOptionIcon,
            capturePageHintIcon = capturePageHintIcon,
        )
    }

    /**
     * The capacity of 58 is the exact label length: 21 characters of prefix, 36 of type name and
     * one closing parenthesis.
     */
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("StepStyles.GovernmentIdStepFillColor").append(')')
    }
}
