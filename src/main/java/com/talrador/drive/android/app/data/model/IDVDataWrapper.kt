/*
 * Models ID verification capture data, meaning front, back and selfie images plus optional barcode
 * text, nested under one top-level JSON key, serializable both by kotlinx.serialization and
 * java.io.Serializable.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IDVDataWrapper(
    @SerialName("mitek_sdk") val mitekSdk: IDVData,
) : java.io.Serializable {
    @Serializable
    data class IDVData(
        @SerialName("id_front") val frontImage: IDVImageBody,
        @SerialName("id_back") val backImage: IDVImageBody,
        @SerialName("selfie") val selfieImage: IDVImageBody,
        @SerialName("bar_code_scan") val barcodeScan: String?,
    ) : java.io.Serializable {

        /**
         * Both fields are mutable and default to null, so an image body can be created empty and
         * filled after capture.
         */
        @Serializable
        data class IDVImageBody(
            @SerialName("encoded_b64") var encoded: String? = null,
            var manual: Boolean? = null,
        ) : java.io.Serializable
    }
}
