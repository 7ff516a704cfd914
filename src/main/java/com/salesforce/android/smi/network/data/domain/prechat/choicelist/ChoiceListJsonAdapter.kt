/*
 * Converts ChoiceList to and from JSON with Moshi, delegating each field to a child adapter built
 * once per instance. Reading walks the object's keys and records in a bitmask whether
 * choiceListValues appeared. It then builds the result with the plain constructor when the list
 * was present, or with the default-argument constructor, looked up reflectively and cached, when
 * it was absent. Writing always emits both keys.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChoiceListJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceList>() {

    /**
     * Holds the default-argument constructor after its first lookup; Volatile makes a value set by
     * one thread visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChoiceList>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("choiceListId", "choiceListValues")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "choiceListId")

    private val listOfChoiceListValueAdapter: JsonAdapter<List<ChoiceListValue>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChoiceListValue::class.java),
            emptySet(),
            "choiceListValues"
        )

    override fun fromJson(reader: JsonReader): ChoiceList {
        reader.beginObject()
        var choiceListId: String? = null
        var choiceListValues: List<ChoiceListValue>? = null
        // A set bit 1 means choiceListValues takes its default; -1 sets every bit, and 0xfffffffd
        // (-3) clears only bit 1 (value 2), so the parsed list is used.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is unknown; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> choiceListId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("choiceListId", "choiceListId", reader)
                1 -> {
                    choiceListValues = listOfChoiceListValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("choiceListValues", "choiceListValues", reader)
                    // Marks the defaulted choiceListValues parameter as present
                    mask0 = 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The cast below holds because the mask changes only after a non-null list is assigned.
        if (mask0 == 0xfffffffd.toInt()) {
            return ChoiceList(
                choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader),
                choiceListValues as List<ChoiceListValue>
            )
        }
        // Falls back to the synthetic constructor so the default value is applied
        val localConstructor: Constructor<ChoiceList> = this.constructorRef
            ?: ChoiceList::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With the list null and mask -1, the constructor fills in emptyList(); a missing
        // choiceListId still throws first.
        return localConstructor.newInstance(
            choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader),
            choiceListValues,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoiceList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceListId")
        stringAdapter.toJson(writer, value_.choiceListId)
        writer.name("choiceListValues")
        listOfChoiceListValueAdapter.toJson(writer, value_.choiceListValues)
        writer.endObject()
    }

    /**
     * 32 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(ChoiceList)")
    }
}
