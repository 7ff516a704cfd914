/*
 * Turns a String-keyed HashMap into a JsonElement tree through toJson and writes it with the JSON
 * encoder. Reading does the reverse: it takes a JsonObject and runs each value through fromJson. A
 * round trip does not keep the original types. Nested maps come back as Map<String, Any?> and
 * arrays as List<Any?>. Whole numbers come back as Long, and any value written through toString()
 * comes back as a String.
 */
package com.talrador.drive.android.data.remote.request.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Event values of analytics bodies as a JSON object: strings, numbers and booleans stay typed,
 * lists and maps nest, anything else is written through toString(). JSON formats only.
 */
object AnySerializer : KSerializer<HashMap<String, Any>> {
    /**
     * The descriptor is borrowed from JsonObject, so the schema sees this value as a JSON object.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * Any encoder that is not a JsonEncoder fails this cast with a ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: HashMap<String, Any>) {
        (encoder as JsonEncoder).encodeJsonElement(toJson(value))
    }

    override fun deserialize(decoder: Decoder): HashMap<String, Any> {
        // A top-level value that is not an object, such as an array, fails this cast.
        val json = (decoder as JsonDecoder).decodeJsonElement() as JsonObject
        val map = HashMap<String, Any>()
        // Keys whose value is JSON null are dropped, because the map cannot hold null. For
        // example, {"a":1,"b":null} reads back as {a=1L}.
        json.forEach { (key, element) -> fromJson(element)?.let { map[key] = it } }
        return map
    }

    /**
     * A JsonElement is passed through unchanged before any other check. Null entries inside maps
     * or lists become JsonNull. Map keys go through toString(), so a key of 1 is written as "1".
     */
    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        is Array<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }

    /**
     * A quoted "3" stays a String because isString is tested first. Booleans are tried before
     * numbers, and Long before Double, so 3 becomes 3L and 3.5 becomes 3.5. Nulls nested inside
     * maps or lists are kept as null.
     */
    private fun fromJson(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { fromJson(it.value) }
        is JsonArray -> element.map { fromJson(it) }
        is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
    }
}
