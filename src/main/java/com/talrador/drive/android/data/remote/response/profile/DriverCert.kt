/*
 * Models a driver certification decoded from JSON, where the nested enum's annotations map wire
 * names onto cert types, and a secondary constructor builds an entry from a type alone.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * All three fields are nullable, so a JSON null for any of them decodes without error.
 */
@Serializable
data class DriverCert(
    val certType: Type?,
    val description: String?,
    val revokedAtTimestamp: String?,
) {
    /**
     * Fills description with an empty string and revokedAtTimestamp with null when only the type
     * is known.
     */
    constructor(certType: Type) : this(certType, "", null)

    /**
     * With the default Json settings, a SerialName entry is read and written only under that name,
     * while a JsonNames entry such as JOB_SITE is written under its constant name and read from
     * that name or any listed one, such as construction_site_ppe; UNKNOWN matches only its own
     * name.
     */
    @Serializable
    @Suppress("ConstructorParameterNaming", "EnumNaming")
    enum class Type {
        @SerialName("alcohol_certified")
        ALCOHOL,

        @SerialName("prop22_training")
        PROP22,

        @JsonNames("construction_ppe", "construction_site_ppe")
        JOB_SITE,

        @SerialName("extra_equipped")
        EXTRA_EQUIPPED,

        @JsonNames("cargo_trailer", "trailer_required")
        TRAILER_REQUIRED,

        @SerialName("trailer_hitch")
        HITCH_REQUIRED,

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

        @JsonNames("talrador_xd")
        TALRADOR_XD,

        @JsonNames("enh_trusted_driver", "trusted_driver")
        TRUSTED_DRIVER,

        @SerialName("vehicle_with_vin")
        VEHICLE_WITH_VIN,

        @SerialName("mail_innovations")
        MAIL_INNOVATIONS,

        @SerialName("fireworks_training")
        FIREWORKS_TRAINING,

        @SerialName("committed_capacity_eligible")
        COMMITTED_CAPACITY_ELIGIBLE,

        @SerialName("talrador_return_beta")
        TALRADOR_RETURN_BETA,

        @SerialName("talrador_returns_eligible")
        TALRADOR_RETURNS_ELIGIBLE,

        @SerialName("vehicle_with_insurance")
        VEHICLE_WITH_INSURANCE,

        UNKNOWN,
    }
}
