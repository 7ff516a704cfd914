/*
 * Models an image attached to a package, encoded and decoded as JSON by kotlinx serialization and
 * also usable through Java serialization.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class PackageImage(
    var id: Int? = 0,
    @JsonNames("location", "url")
    var location: String? = "https://cdn.example/uploads/sample.jpg",
    @JsonNames("type", "image_type")
    var type: PackageImageType? = PackageImageType.GIG,
    var isLocal: Boolean = false
) : java.io.Serializable {

    @Serializable
    enum class PackageImageType {
        /**
         * GIG is read and written as "publish" in JSON, not as its constant name.
         */
        @SerialName("publish")
        GIG,

        @SerialName("pickup")
        PICKUP,

        @SerialName("delivery")
        DELIVERY,

        @SerialName("expense")
        EXPENSE,
        @SerialName("signature")
        SIGNATURE
    }

}
