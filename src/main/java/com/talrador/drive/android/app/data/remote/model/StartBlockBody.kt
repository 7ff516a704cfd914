/*
 * Request body that starts a time block, sent with its block id and driver position under
 * snake_case JSON keys. The drop reason and the post-hoc flag are optional and default to null.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class StartBlockBody(
    @SerialName("time_block_id")
    val blockId: Int,
    @SerialName("driver_latitude")
    var latitude: Double,
    @SerialName("driver_longitude")
    var longitude: Double,
    @SerialName("block_drop_reason")
    var reason: String? = null,
    @SerialName("post_hoc_start")
    var hocStart: Boolean? = null
) : Serializable
