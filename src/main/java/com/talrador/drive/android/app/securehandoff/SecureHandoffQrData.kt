/*
 * Holds a QR bitmap that may be absent, together with a name and an avatar string.
 */
package com.talrador.drive.android.app.securehandoff

import android.graphics.Bitmap

data class SecureHandoffQrData(
    val qr: Bitmap?,
    val name: String,
    val profileAvatar: String
)
