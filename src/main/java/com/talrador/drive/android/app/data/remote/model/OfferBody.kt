/*
 * Request body for making an offer: a message plus an optional location and payout breakdown, sent
 * as JSON.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.PayoutBreakdown
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Location and payoutBreakdown have no defaults, so each caller must pass them, even when null.
 */
@Serializable
data class OfferBody(
    var message: String,
    var location: BasicLocation?,
    @SerialName("payout_breakdown") var payoutBreakdown: PayoutBreakdown?
) : JavaSerializable
