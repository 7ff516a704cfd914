/*
 * Holds recipient check details for a delivery, with snake_case JSON keys, and is also
 * Java-serializable.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class DeliveryVerification(
    @SerialName("recipient_name") var recipientName: String? = null,
    @SerialName("recipient_dob") var recipientDoB: String? = null,
    @SerialName("identification_type") var identificationType: String? = null,
    @SerialName("verification_method") var verificationMethod: String? = null
): Serializable {
    /**
     * Returns true as soon as any one field is null or empty, so a partly filled record counts as
     * empty.
     */
    fun isNullOrEmpty(): Boolean {
        return recipientName.isNullOrEmpty() || recipientDoB.isNullOrEmpty() || identificationType.isNullOrEmpty() || verificationMethod.isNullOrEmpty()
    }
}
