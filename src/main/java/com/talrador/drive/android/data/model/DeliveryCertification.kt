/*
 * Lists delivery certifications and equipment flags with their serialized names. Several constants
 * differ from their wire strings, for example TRAILER_REQUIRED, which maps to cargo_trailer.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonPrimitive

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
     * With no SerialName, encoding writes JOB_SITE_CERT_REQUIRED, while JSON decoding also accepts
     * either listed alternate name.
     */
    @JsonNames("construction_site_ppe", "construction_ppe")
    JOB_SITE_CERT_REQUIRED,

    @SerialName("prop22_training")
    PROP22_TRAINING,

    /**
     * Decodes from tsa_certified or tsa_training as well as the constant name, but always encodes
     * as TSA_CERTIFIED.
     */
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
     * talrador_xd is only a decoding alias here, so encoding emits TALRADOR_XD.
     */
    @JsonNames("talrador_xd")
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

    companion object {
        // Reads a certification by its wire name or one of its alternative names; an unknown
        // name gives null.
        fun fromValue(value: String): DeliveryCertification? =
            runCatching { Json.decodeFromString(serializer(), JsonPrimitive(value).toString()) }.getOrNull()
    }
}
