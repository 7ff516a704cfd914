/*
 * Builds the secure-return QR from the profile that qrRepository returns. ValidationUtils encodes
 * the profile id and the consolidation ids into a string, then renders that string to a bitmap.
 * The bitmap is returned with a display name and an avatar URL.
 */
package com.talrador.drive.android.app.securehandoff

import android.content.Context
import com.talrador.drive.android.app.utils.ValidationUtils

class SecureReturnQrCodeUseCase(
    private val qrRepository: SecureHandoffProfileSource,
    private val context: Context
) {
        fun buildQrContent(consolidationIds: List<Int>) : SecureHandoffQrData {
            val dataQr= qrRepository.getProfile()
            val firstName=dataQr?.firstName ?: ""
            // Only the first letter of the last name is kept, so first "A" and last "Bcd" give "A
            // B."; with no profile the name becomes " .".
            val lastName= dataQr?.lastName?.firstOrNull() ?: ""
            // Prefers the verified avatar URL and falls back to the plain one, then to an empty
            // string.
            val avatar= dataQr?.verifiedAvatarUrl ?: dataQr?.avatarUrl ?: ""
            val content = ValidationUtils.encodeSecureHandoffReturnQr(
                transactionType = "secure_return",
                id = dataQr?.id ?: 0,
                consolidationIds = consolidationIds)
            return SecureHandoffQrData(
                qr = ValidationUtils.createQrCodeBitmap(content, context),
                name = firstName+" "+lastName+".",
                profileAvatar = avatar
                )

    }
}
