/*
 * Wraps one non-null rating, serialized under the property name rating.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.Rating
import kotlinx.serialization.Serializable

@Serializable
data class RatingBody(
    var rating: Rating
) : java.io.Serializable
