/*
 * A serializer of a HashMap for the cached gig maps: the JSON object of the map serializer, read
 * back into a HashMap so that entries can be put into it.
 */
package com.talrador.drive.android.data.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

fun <K, V> HashMapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<HashMap<K, V>> =
    object : KSerializer<HashMap<K, V>> {
        private val mapSerializer = MapSerializer(keySerializer, valueSerializer)
        override val descriptor = mapSerializer.descriptor
        override fun serialize(encoder: Encoder, value: HashMap<K, V>) = mapSerializer.serialize(encoder, value)
        override fun deserialize(decoder: Decoder) = HashMap(mapSerializer.deserialize(decoder))
    }
