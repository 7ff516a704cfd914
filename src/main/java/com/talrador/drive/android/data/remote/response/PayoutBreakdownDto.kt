package com.talrador.drive.android.data.remote.response

import kotlinx.serialization.Serializable

/**
 * A payout breakdown as the server sends it (amounts may be missing); PayoutBreakdown(dto) turns
 * it into the app's form.
 */
@Serializable
data class PayoutBreakdownDto(
    val base: Double? = null,
    val tip: Double? = null,
    val netTip: Double? = null,
    val adjustment: Double? = null,
) : java.io.Serializable
