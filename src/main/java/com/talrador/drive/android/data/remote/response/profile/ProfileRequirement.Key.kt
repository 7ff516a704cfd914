/*
 * Requirement keys, each decoded from its snake_case serial name. UNKNOWN has no SerialName, so it
 * matches only the literal text UNKNOWN.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Key {
    @SerialName("terms_and_conditions")
    TERMS_AND_CONDITIONS,

    @SerialName("consumer_report_disclosure")
    CONSUMER_REPORT_DISCLOSURE,

    @SerialName("arbitration_agreement")
    ARBITRATION_AGREEMENT,

    @SerialName("privacy_policy")
    PRIVACY_POLICY,

    @SerialName("idv")
    IDV,

    @SerialName("basic_driver_cert")
    BASIC_DRIVER_CERT,

    @SerialName("verified_email")
    VERIFIED_EMAIL,

    UNKNOWN
}
