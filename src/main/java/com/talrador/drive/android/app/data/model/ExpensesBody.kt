/*
 * Holds an expense submission whose nullable string fields default to null and serialize under the
 * snake_case keys given by @SerialName.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implements java.io.Serializable as well, so one instance works with both mechanisms.
 */
@Serializable
data class ExpensesBody(
    var image: String? = null,
    @SerialName("image_source")
    var source: String? = null,
    @SerialName("image_latitude")
    var latitude: String? = null,
    @SerialName("image_longitude")
    var longitude: String? = null,
    var amount: String? = null
) : java.io.Serializable
