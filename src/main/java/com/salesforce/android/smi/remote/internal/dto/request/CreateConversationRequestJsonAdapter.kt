/*
 * Converts CreateConversationRequest to and from JSON, using one sub-adapter per property type,
 * each taken from the Moshi instance when the adapter is built. Reading walks the object's names and
 * fills local variables. It also records in a bit mask which optional properties appeared. When
 * all of them appeared, the public constructor is called directly; otherwise a defaults
 * constructor, found by reflection and cached, is called. Writing always emits all five properties
 * in one fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.Modality
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.util.UUID
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [CreateConversationRequest].
 */
internal class CreateConversationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateConversationRequest>() {
    /**
     * Each name's position sets its branch number in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversationId",
        "channelAddressIdentifier",
        "routingAttributes",
        "language",
        "conversationModes"
    )

    private val uuidAdapter: JsonAdapter<java.util.UUID> =
        moshi.adapter(java.util.UUID::class.java, emptySet(), "conversationId")

    /**
     * Shared by channelAddressIdentifier and language, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelAddressIdentifier")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java, Any::class.java
        ),
        emptySet(),
        "routingAttributes"
    )

    /**
     * Typed as nullable, but fromJson throws when conversationModes holds a JSON null, so a stored
     * value is never null.
     */
    private val listOfModalityAdapter: JsonAdapter<List<Modality>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Modality::class.java
        ),
        emptySet(),
        "conversationModes"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateConversationRequest").append(')')
    }

    /**
     * Filled after the first reflective lookup. If two threads race, both store an equal
     * constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateConversationRequest>? = null

    override fun fromJson(reader: JsonReader): CreateConversationRequest {
        reader.beginObject()
        var conversationId: UUID? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any?>? = null
        var language: String? = null
        var conversationModes: List<Modality>? = null
        // Starts with every bit set, and each optional property clears its own bit when read: 2,
        // 4, 8 or 0x10. The required conversationId clears none.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Branch -1 handles a name that is not in options, so unexpected keys do not
                    // stop the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, while a missing key is only caught after the
                    // loop.
                    conversationId = uuidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conversationId", "conversationId", reader)
                }
                1 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    conversationModes = listOfModalityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conversationModes", "conversationModes", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were read, so no defaults are needed
        if (mask0 == -31) {
            // Worked example: -1 with 2, 4, 8 and 0x10 cleared is -1 - 30 = -31. If only language
            // were read, mask0 would be -1 - 8 = -9, which takes the reflective path instead. The
            // cast of conversationModes holds here because bit 0x10 is cleared only after a
            // non-null list was read.
            return CreateConversationRequest(
                conversationId = conversationId ?: throw Util.missingProperty(
                    "conversationId", "conversationId", reader
                ),
                channelAddressIdentifier = channelAddressIdentifier,
                routingAttributes = routingAttributes,
                language = language,
                conversationModes = conversationModes as List<Modality>
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<CreateConversationRequest> =
                this.constructorRef ?: CreateConversationRequest::
                class.java.getDeclaredConstructor(
                    UUID::class.java,
                    String::class.java,
                    Map::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

        // The mask tells the defaults constructor which arguments to replace. For example, a
        // missing conversationModes arrives here as null with bit 0x10 still set.
        return localConstructor.newInstance(
            conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
            channelAddressIdentifier,
            routingAttributes,
            language,
            conversationModes,
            mask0,
            null
        )
    }

    /**
     * Rejects a null request outright. Every property, null or not, goes to its adapter, each
     * right after its name is given to writer.name.
     */
    override fun toJson(writer: JsonWriter, value_: CreateConversationRequest?) {
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("conversationId")
        uuidAdapter.toJson(writer, value_.conversationId)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("conversationModes")
        listOfModalityAdapter.toJson(writer, value_.conversationModes)
        writer.endObject()
    }
}
