/*
 * Gathers recipient identity details, each nullable, so a partly filled object can exist until
 * isIncomplete reports it ready.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryVerification(
    var recipientName: String? = null,
    var recipientDoB: String? = null,
    var identificationType: String? = null,
    var verificationMethod: String? = null,
) : java.io.Serializable {
    /**
     * True if any of the four fields is null or empty, so an empty date of birth alone counts as
     * incomplete.
     */
    fun isIncomplete() =
        (recipientName.isNullOrEmpty() ||
                recipientDoB.isNullOrEmpty() ||
                identificationType.isNullOrEmpty() ||
                verificationMethod.isNullOrEmpty())
}
