/*
 * Wraps the offers array of a JSON response decoded with kotlinx.serialization.
 */
package com.talrador.drive.android.data.remote.response.offers

import com.talrador.drive.android.data.model.Offer
import kotlinx.serialization.Serializable

@Serializable
data class PendingOfferResponse(
    val offers: ArrayList<Offer>
)
