/*
 * Wraps a failed ID scan's fields under the JSON key scanned_data, for both kotlinx.serialization
 * and Java serialization.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FailedIdScanBody(
    @SerialName("scanned_data") var scannedData: FailedScan
) : java.io.Serializable {
    /**
     * All fields are nullable, so a scan missing any value still serializes.
     */
    @Serializable
    data class FailedScan(
        var name: String?,
        var id: String?,
        var dob: String?,
        var state: String?,
        @SerialName("raw_scan") var rawScan: String?
    ) : java.io.Serializable
}
