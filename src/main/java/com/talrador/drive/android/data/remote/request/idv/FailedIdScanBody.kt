/*
 * Request body that reports an ID scan that failed, with its fields nested under scannedData.
 */
package com.talrador.drive.android.data.remote.request.idv

import kotlinx.serialization.Serializable

@Serializable
data class FailedIdScanBody(
    var scannedData: FailedScan
) : java.io.Serializable {
    /**
     * Every field is nullable, so a partial scan can be sent with the missing values left null.
     */
    @Serializable
    data class FailedScan(
        var name: String?,
        var id: String?,
        var dob: String?,
        var state: String?,
        var rawScan: String?
    ) : java.io.Serializable
}
