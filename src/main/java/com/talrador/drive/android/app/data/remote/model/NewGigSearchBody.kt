/*
 * Request body for a gig search confined to one map area, sent as JSON with the area under the key
 * bounding_box.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BoundingBox
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class NewGigSearchBody(
    @SerialName("bounding_box") var boundingBox: BoundingBox
) : JavaSerializable
