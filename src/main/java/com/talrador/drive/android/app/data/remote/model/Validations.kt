/*
 * Models an image quality validation result; category is required, while title and message may be
 * null.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Validations(
    @SerialName("image_quality_category")
    var category: String,
    var title: String?,
    var message: String?
): java.io.Serializable
