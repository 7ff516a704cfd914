/*
 * One package image of a gig: its id, where it is stored and which stage it shows.
 */
package com.talrador.drive.android.data.remote.response.gigevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageImage(
    var id: Int = 0,
    var url: String? = null,
    var type: PackageImageType? = null,
) : java.io.Serializable {

    @Serializable
    enum class PackageImageType(val value: String) {
        @SerialName("publish") GIG("publish"),
        @SerialName("pickup") PICKUP("pickup"),
        @SerialName("delivery") DELIVERY("delivery"),
        @SerialName("expense") EXPENSE("expense"),
        @SerialName("signature") SIGNATURE("signature");

        companion object {
            fun fromValue(value: String): PackageImageType? = entries.firstOrNull { it.value == value }
        }
    }
}
