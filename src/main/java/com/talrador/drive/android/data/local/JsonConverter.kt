/*
 * Turns values into the JSON text stored in the preferences file and back, with the given
 * serializer and the data layer's JSON codec.
 */
package com.talrador.drive.android.data.local

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class JsonConverter(private val json: Json) {

    fun <T> fromJson(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)

    fun <T> toJson(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
}
