/*
 * Carries the list decoded from the "offers" key; being a var, the list can be replaced after
 * decoding.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.Offer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PendingOfferResponse(
    @SerialName("offers")
    var offers: ArrayList<Offer>
) : java.io.Serializable
