/*
 * Converts RoutingResultPayload to and from a JSON object with eight keys. id, failureType and
 * routingType are required; recordId, failureReason and estimatedWaitTime may be absent or null;
 * entryType and isEwtAvailable are set on the object after it is built. fromJson records in a
 * bitmask which optional keys appeared. If all three appeared it calls the constructor directly;
 * otherwise it calls the Kotlin defaults constructor through a cached reflective lookup, so absent
 * keys take their declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class EntryPayload_RoutingResultPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.RoutingResultPayload>() {
    /**
     * Each name's position is the index selectName returns, from 0 for id to 7 for isEwtAvailable;
     * the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType", "routingType", "failureReason",
            "estimatedWaitTime", "entryType", "isEwtAvailable")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recordId")
    private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> = moshi.adapter(RoutingFailureType::class.java,
            emptySet(), "failureType")
    private val routingTypeAdapter: JsonAdapter<RoutingType> = moshi.adapter(RoutingType::class.java, emptySet(),
            "routingType")
    private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> = moshi.adapter(EstimatedWaitTime::class.java,
            emptySet(), "estimatedWaitTime")
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(ConversationEntryType::class.java,
            emptySet(), "entryType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isEwtAvailable")

    @Volatile
    private var constructorRef: Constructor<EntryPayload.RoutingResultPayload>? = null

    override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
        var id: String? = null
        var recordId: String? = null
        var failureType: RoutingFailureType? = null
        var routingType: RoutingType? = null
        var failureReason: String? = null
        var estimatedWaitTime: EstimatedWaitTime? = null
        var entryType: ConversationEntryType? = null
        var isEwtAvailable: Boolean? = null
        reader.beginObject()
        // Starts with every bit set. Reading an optional key clears the bit at its constructor
        // parameter position (recordId 1, failureReason 4, estimatedWaitTime 5), and a bit still
        // set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    // Unlike the required keys, an explicit null is kept here and still clears the
                    // bit, so a JSON null replaces the default with null.
                    recordId = nullableStringAdapter.fromJson(reader)
                    // Inverted mask, as bits are cleared when the value is set.
                    mask0 = mask0 and 0x00_00_00_02.inv()
                }
                2 -> failureType = routingFailureTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failureType",
                        "failureType",
                    reader)
                3 -> routingType = routingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routingType", "routingType", reader)
                4 -> {
                    failureReason = nullableStringAdapter.fromJson(reader)
                    // Inverted mask, as bits are cleared when the value is set.
                    mask0 = mask0 and 0x00_00_00_10.inv()
                }
                5 -> {
                    estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)
                    // Inverted mask, as bits are cleared when the value is set.
                    mask0 = mask0 and 0x00_00_00_20.inv()
                }
                6 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType", "entryType",
                    reader)

                7 -> isEwtAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEwtAvailable",
                    "isEwtAvailable",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcd is every bit except 0x02, 0x10 and 0x20, so this matches only when all three
        // optional keys were read. Example: if only estimatedWaitTime is absent, mask0 is -1 with
        // 0x02 and 0x10 cleared, giving 0xffffffed; that differs, so the reflective path runs with
        // bit 5 still set.
        val payload = if (mask0 == 0xffff_ffcd.toInt()) {
            EntryPayload.RoutingResultPayload(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    recordId = recordId,
                    failureType = failureType ?: throw Util.missingProperty("failureType", "failureType", reader),
                    routingType = routingType ?: throw Util.missingProperty("routingType", "routingType", reader),
                    failureReason = failureReason,
                    estimatedWaitTime = estimatedWaitTime)
        } else {
            // The defaults constructor takes the six declared parameters plus an int mask and a
            // DefaultConstructorMarker, which is always passed as null below.
            val localConstructor = this.constructorRef ?:
                EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    RoutingFailureType::class.java, RoutingType::class.java, String::class.java, EstimatedWaitTime::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            // The required values are checked while the arguments are evaluated, before the
            // reflective call, so a missing id, failureType or routingType fails with a named
            // missing-property error.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    recordId,
                    failureType ?: throw Util.missingProperty("failureType", "failureType", reader),
                    routingType ?: throw Util.missingProperty("routingType", "routingType", reader),
                    failureReason,
                    estimatedWaitTime,
                    mask0,
                    null
            )
        }
        // entryType and isEwtAvailable are not constructor parameters, so they are assigned after
        // either construction path; when a key was absent the object keeps its own current value.
        return payload.apply {
            this.entryType = entryType ?: this.entryType
            this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
        }
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingResultPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("recordId")
        // Nullable fields are passed on even when null, and the writer's null handling decides
        // whether the key appears in the output.
        nullableStringAdapter.toJson(writer, value_.recordId)
        writer.name("failureType")
        routingFailureTypeAdapter.toJson(writer, value_.failureType)
        writer.name("routingType")
        routingTypeAdapter.toJson(writer, value_.routingType)
        writer.name("failureReason")
        nullableStringAdapter.toJson(writer, value_.failureReason)
        writer.name("estimatedWaitTime")
        nullableEstimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.name("isEwtAvailable")
        booleanAdapter.toJson(writer, value_.isEwtAvailable)
        writer.endObject()
    }
}
