/*
 * Converts a typing-started request to and from a JSON object with the keys id and entryType,
 * using String and EntryType adapters fetched once from Moshi. Reading collects both values into
 * locals and records which constructor parameters were supplied in a bit mask. It then builds the
 * object either with the primary constructor or through a cached reflective constructor that fills
 * in defaults. Writing emits only id and entryType, always in that order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class TypingStartedIndicatorRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypingStartedIndicatorRequest>() {
    @Volatile
    private var constructorRef: Constructor<TypingStartedIndicatorRequest>? = null

    /**
     * The order here sets the index that selectName returns: 0 for id, 1 for entryType, and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val entryTypeAdapter: JsonAdapter<TypingStartedIndicatorRequest.EntryType> =
            moshi.adapter<TypingStartedIndicatorRequest.EntryType>(TypingStartedIndicatorRequest.EntryType::class.java,
            emptySet(), "entryType")

    override fun fromJson(reader: JsonReader): TypingStartedIndicatorRequest {
        var id: String? = null
        var entryType: TypingStartedIndicatorRequest.EntryType? = null
        // Each set bit marks a constructor parameter left at its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // Clears bit 1 (value 2), the bit for id; bit 0 stays set because no key here
                    // supplies the first constructor parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                1 -> {
                    entryType = entryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "entryType", "entryType", reader)
                    // Clears bit 2 (value 4), the bit for entryType.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys were read, -1 with bits 1 and 2 cleared is 0xfffffff9, so the plain
        // constructor is used and the first parameter takes its default. Example: a body with only
        // id leaves 0xfffffffd and falls through to the reflective path.
        if (mask0 == 0xfffffff9.toInt()) {
            return TypingStartedIndicatorRequest(
                    id = id as String,
                    entryType = entryType as TypingStartedIndicatorRequest.EntryType
            )
        }
        // For any other mask, the reflective path uses the constructor that takes the mask plus a
        // marker; each set bit makes it use the default for that parameter.
        val localConstructor: Constructor<TypingStartedIndicatorRequest> = this.constructorRef
                ?: TypingStartedIndicatorRequest::class.java.getDeclaredConstructor(UUID::class.java,
                        String::class.java, TypingStartedIndicatorRequest.EntryType::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Null goes to the UUID slot because bit 0 is always set, and a missing entryType arrives
        // as null with its bit still set.
        return localConstructor.newInstance(null, id, entryType, mask0, null)
    }

    /**
     * A null value throws; both keys are always written, even when id is an empty string.
     */
    override fun toJson(writer: JsonWriter, value_: TypingStartedIndicatorRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("entryType")
        entryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }

    /**
     * Label used when the adapter is printed; 51 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(51) {
        append(
                "GeneratedJsonAdapter(").append("TypingStartedIndicatorRequest").append(")") }
}
