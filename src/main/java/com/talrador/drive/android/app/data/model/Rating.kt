/*
 * Holds a rating value and review for a ratee; no field has a default, so decoding needs ratee_id,
 * value and review.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class Rating(
    @SerialName("ratee_id")
    var rateeId: Int,
    var value: Int,
    var review: String
) : Serializable
