/*
 * One action the sender asks of the driver at a stage of the gig: the gig event value that
 * triggers it (talrador_at_pickup, talrador_at_delivery, talrador_at_return) and its attributes.
 */
package com.talrador.drive.android.data.model.driveractions

import com.talrador.drive.android.data.remote.response.GigDetailResponse
import kotlinx.serialization.Serializable

@Serializable
data class DriverActions(
    var id: String = "",
    var value: String = "",
    var title: String = "",
    var description: String? = null,
    var required: Boolean = false,
    var attributes: List<ActionAttributes> = emptyList(),
) : java.io.Serializable {
    constructor(source: GigDetailResponse.DriverAction) : this(
        id = source.id ?: "",
        value = source.triggerValue ?: "",
        title = source.title ?: "",
        description = source.description,
        required = source.required ?: false,
        attributes = source.attributes?.mapNotNull { it?.let(::ActionAttributes) }?.sorted() ?: emptyList(),
    )
}
