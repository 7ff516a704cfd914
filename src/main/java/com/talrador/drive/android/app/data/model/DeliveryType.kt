package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a driver route is delivered; a flex route may warn the driver about an early arrival. */
@Serializable
enum class DeliveryType {
    @SerialName("flex")
    FLEX
}
