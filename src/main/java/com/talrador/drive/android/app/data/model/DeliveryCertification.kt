/*
 * Lists delivery certifications that kotlinx.serialization exchanges as JSON, and maps a few of
 * them to stop-tag data for the active route. Most constants use a fixed serial name. Three use
 * JsonNames instead, so they encode as the constant name and accept alternatives when decoding.
 * showActiveRouteStopTags builds a StopTagType from four integer arguments plus the constant
 * itself.
 */
package com.talrador.drive.android.app.data.model

import com.talrador.drive.android.app.gigtags.StopTagType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class DeliveryCertification {
    @SerialName("alcohol_certified")
    ALCOHOL_CERTIFIED,

    @SerialName("extra_equipped")
    EXTRA_EQUIPPED,

    @SerialName("cargo_trailer")
    TRAILER_REQUIRED,

    @SerialName("fireworks_training")
    FIREWORKS_TRAINING,

    @SerialName("trailer_hitch")
    HITCH_REQUIRED,

    /**
     * Like TALRADOR_XD below, this constant and TSA_CERTIFIED carry no serial name, so they encode
     * as the constant name and decode from it or from either listed name.
     */
    @JsonNames("construction_site_ppe", "construction_ppe")
    JOB_SITE_CERT_REQUIRED,

    @SerialName("prop22_training")
    PROP22_TRAINING,

    @JsonNames("tsa_certified", "tsa_training")
    TSA_CERTIFIED,

    @SerialName("ecofriendly_vehicle")
    ECO_FRIENDLY,

    @SerialName("enclosed_vehicle")
    ENCLOSED_VEHICLE,

    @SerialName("committed_capacity")
    COMMITTED_CAPACITY,

    @SerialName("pharmacy_gig")
    PHARMACY_GIG,

    @SerialName("talrador_returns")
    TALRADOR_RETURNS,

    @SerialName("threshold_delivery")
    THRESHOLD_DELIVERY,

    /**
     * Decodes from either listed name or "TALRADOR_XD", and encodes as "TALRADOR_XD".
     */
    @JsonNames("talrador_xd", "talrador_xd_eligible")
    TALRADOR_XD,

    @SerialName("mail_innovations")
    MAIL_INNOVATIONS,

    @SerialName("vehicle_with_vin")
    VEHICLE_WITH_VIN,

    @SerialName("vehicle_with_insurance")
    VEHICLE_WITH_INSURANCE,

    @SerialName("trusted_driver")
    TRUSTED_DRIVER,

    @SerialName("instant_pay_eligible")
    INSTANT_PAY_ELIGIBLE,

    @SerialName("automation_test_driver")
    AUTOMATION_TEST_DRIVER;

    /**
     * Six constants get their own StopTagType. Every other constant falls to the else branch,
     * which passes zero for all four integers but still passes this, so the result always names
     * the certification it came from. The branches share most arguments: TRAILER_REQUIRED and
     * HITCH_REQUIRED differ only in the fourth, and only JOB_SITE_CERT_REQUIRED has a different
     * second.
     */
    fun showActiveRouteStopTags(): StopTagType = when (this) {
        TRAILER_REQUIRED -> StopTagType(
            2131099907,
            2131099683,
            2131231594,
            2131953722,
            this
        )
        HITCH_REQUIRED -> StopTagType(
                2131099907,
                2131099683,
                2131231594,
                2131952553,
                this
        )
        ECO_FRIENDLY -> StopTagType(
                2131101124,
                2131099683,
                2131231208,
                2131952357,
                this
        )
        THRESHOLD_DELIVERY -> StopTagType(
                2131099907,
                2131099683,
                2131231487,
                2131953680,
                this
        )
        JOB_SITE_CERT_REQUIRED -> StopTagType(
                2131099907,
                2131099909,
                2131231291,
                2131952624,
                this
        )
        EXTRA_EQUIPPED -> StopTagType(
                2131099907,
                2131099683,
                2131231219,
                2131952426,
                this
        )
        else -> StopTagType(
                0,
                0,
                0,
                0,
                this
        )
    }
}
