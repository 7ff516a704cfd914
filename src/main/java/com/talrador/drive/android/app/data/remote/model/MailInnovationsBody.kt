/*
 * Builds a request body for kotlinx.serialization, where SerialName maps three fields to
 * snake_case JSON keys.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.remote.model.CancelGigBody.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Location is CancelGigBody.Location, so changing that nested type also changes this body's JSON
 * shape.
 */
@Serializable
data class MailInnovationsBody(
    var location: Location,

    @SerialName(value = "number_of_items")
    var numberOfItems: Int,

    @SerialName(value = "bag_ids")
    var bagIds: List<String>,

    @SerialName(value = "consolidation_id")
    var consolidationId: Int
):java.io.Serializable
