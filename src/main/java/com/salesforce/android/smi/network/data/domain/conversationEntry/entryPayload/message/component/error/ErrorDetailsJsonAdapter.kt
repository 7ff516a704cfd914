/*
 * Maps ErrorDetails to and from a JSON object with "errorCode" and "errorMessages". Writing emits
 * both keys in that order. Reading accepts them in any order, skips unknown keys and needs both
 * present and non-null. The string and string-list adapters are fetched from Moshi once and shared
 * across calls.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ErrorDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDetails>() {

    /**
     * Index order matters: errorCode is 0 and errorMessages is 1 in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("errorCode", "errorMessages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "errorCode")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "errorMessages")

    /**
     * This adapter never writes JSON null itself; a null ErrorDetails throws before anything is
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)

        writer.name("errorMessages")
        listOfStringAdapter.toJson(writer, value_.errorMessages)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ErrorDetails {
        var errorCode: String? = null
        var errorMessages: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                // For example, {"errorCode":"E1","errorMessages":[]} yields an empty messages
                // list, but "errorMessages":null throws.
                1 -> errorMessages = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorMessages", "errorMessages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent, its variable is still null and the missing-property error
        // names that key.
        return ErrorDetails(
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            errorMessages = errorMessages ?: throw Util.missingProperty("errorMessages",
                "errorMessages", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDetails)"
}
