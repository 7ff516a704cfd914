/*
 * Body for cancelling an offer: category is required, reason may be null.
 */
package com.talrador.drive.android.data.remote.request.offers

import kotlinx.serialization.Serializable

@Serializable
data class CancelOfferBody(
    val reason: String?,
    val category: String,
) : java.io.Serializable
