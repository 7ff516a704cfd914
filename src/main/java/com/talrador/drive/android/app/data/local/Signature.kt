/*
 * Base64 signature text plus coordinates for a gig; every property except gigId can change, and
 * none has a default.
 */
package com.talrador.drive.android.app.data.local

data class Signature(
    val gigId: Int,
    var signatureImageLatitude: Double,
    var signatureImageLongitude: Double,
    var signatureBase64: String,
    var signatureName: String
)
