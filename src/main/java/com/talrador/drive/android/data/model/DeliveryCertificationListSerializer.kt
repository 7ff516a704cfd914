/*
 * Reads a gig's certification list leniently: names no DeliveryCertification knows are dropped
 * instead of failing the whole gig. Writes the wire names back.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeliveryCertificationListSerializer : KSerializer<List<DeliveryCertification>> {
    private val names = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor = names.descriptor

    override fun serialize(encoder: Encoder, value: List<DeliveryCertification>) {
        val enumDescriptor = DeliveryCertification.serializer().descriptor
        encoder.encodeSerializableValue(names, value.map { enumDescriptor.getElementName(it.ordinal) })
    }

    override fun deserialize(decoder: Decoder): List<DeliveryCertification> =
        decoder.decodeSerializableValue(names).mapNotNull { DeliveryCertification.fromValue(it) }
}
