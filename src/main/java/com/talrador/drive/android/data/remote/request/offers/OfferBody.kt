/*
 * Offer request body with a required message plus an optional location and payout breakdown, each
 * nullable.
 */
package com.talrador.drive.android.data.remote.request.offers

import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.PayoutBreakdown
import kotlinx.serialization.Serializable

@Serializable
data class OfferBody(
    val message: String,
    val location: BasicLocation?,
    val payoutBreakdown: PayoutBreakdown?,
) : java.io.Serializable
