/*
 * Request body for cancelling an offer, serialized to JSON under snake_case keys.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the comment may be null; the category is required.
 */
@Serializable
data class CancelOfferBody(
    @SerialName("cancellation_comment")
    var reason: String?,
    @SerialName("cancellation_category")
    var category: String
): java.io.Serializable
