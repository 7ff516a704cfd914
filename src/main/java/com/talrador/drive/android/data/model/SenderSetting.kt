/*
 * Holds per-sender delivery settings as nullable fields, where null means the setting was not
 * given. The secondary constructor fills them from a list of key/value entries.
 */
package com.talrador.drive.android.data.model

import java.io.Serializable as JavaSerializable
import kotlinx.serialization.Serializable

import com.talrador.drive.android.data.remote.response.SettingEntry

@Serializable
data class SenderSetting(
    var allowPartialBarcodeMatch: Boolean? = null,
    var secureHandoff: Boolean? = null,
    var customPickupWaitTime: Int? = null,
    var customDeliveryWaitTime: Int? = null,
    var premierSupport: Boolean? = null,
    var secureReturnHandoff: Boolean? = null,
    var latestDeliveryTime: String? = null,
    var latestReturnTime: String? = null
) : JavaSerializable {
    constructor(settings: List<SettingEntry?>) : this() {
        // Null entries are dropped. On a duplicate key the last entry wins, because associate
        // keeps the later pair.
        val extracted = settings.filterNotNull().associate { it.key to it.value }

        // Flags pass the raw string to am9.Z. A missing key leaves the field null.
        allowPartialBarcodeMatch = extracted["allow_partial_barcode_match"]?.toBoolean()
        secureHandoff = extracted["secure_handoff"]?.toBoolean()
        // A value that is not an integer, such as "ten", becomes null instead of throwing.
        customPickupWaitTime = extracted["custom_pickup_wait_time_minutes"]?.toIntOrNull()
        customDeliveryWaitTime = extracted["custom_delivery_wait_time_minutes"]?.toIntOrNull()
        premierSupport = extracted["premier_support"]?.toBoolean()
        secureReturnHandoff = extracted["secure_return_handoff"]?.toBoolean()
        // Times stay as the raw strings, unparsed.
        latestDeliveryTime = extracted["latest_delivery_time"]
        latestReturnTime = extracted["latest_return_time"]
    }
}
