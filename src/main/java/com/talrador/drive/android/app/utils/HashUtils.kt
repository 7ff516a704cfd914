/*
 * Hashes a string with SHA-256 and returns the digest as Base64 text.
 */
package com.talrador.drive.android.app.utils

import android.util.Base64
import java.security.MessageDigest

object HashUtils {
    fun getHashedNumber(value: String): String {
        val md: MessageDigest = MessageDigest.getInstance("SHA-256")
        md.update(value.toByteArray())

        val digest = md.digest()
        val base64 = Base64.encodeToString(digest, Base64.DEFAULT)
        // Base64.DEFAULT appends a line break, which trim removes, leaving 44 characters for the
        // 32-byte digest.
        return base64.trim()
    }
}
