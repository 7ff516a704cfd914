/*
 * Holds one driver certification decoded from JSON, where the wire key "name" fills certType and
 * the nested Type enum turns each wire string into a constant. The class also implements
 * java.io.Serializable, so instances can pass through Java serialization.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonNames

@Serializable
data class DriverCert(
    @SerialName("name")
    var certType: Type?,
    var description: String?
) :java.io.Serializable{
    @Serializable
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

        @JsonNames("talrador_xd", "talrador_xd_eligible")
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

        /**
         * With no annotation, its wire name is the literal "UNKNOWN".
         */
        UNKNOWN
    }
}
