/*
 * Holds nullable sender options read from snake_case JSON keys, with wait times counted in
 * minutes.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under the default Json configuration each key must be present,
 * even as null; java.io.Serializable also allows Java object serialization.
 */
@Serializable
data class SenderSetting(
    @SerialName("allow_partial_barcode_match")
    var allowPartialBarcodeMatch: Boolean?,
    @SerialName("secure_handoff")
    var secureHandoff: Boolean?,
    @SerialName("custom_pickup_wait_time_minutes")
    var customPickupWaitTime: Int?,
    @SerialName("custom_delivery_wait_time_minutes")
    var customDeliveryWaitTime: Int?,
    @SerialName("premier_support")
    var premierSupport: Boolean?,
    @SerialName("return_sender_ups")
    var returnSenderUps: Boolean?,
    @SerialName("secure_return_handoff")
    var secureReturnHandoff: Boolean?,
) : java.io.Serializable {

}
