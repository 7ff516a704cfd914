/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as Base64 text.
 */
package com.talrador.drive.android.app.utils

import android.util.Base64
import java.security.MessageDigest

object Sha256Hasher {
    fun sha256(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(value.toByteArray())
        val hashed = digest.digest()
        // Flag 0 is Base64.DEFAULT, which ends the output with a newline, and trim removes it,
        // leaving 44 characters for the 32-byte digest.
        val encoded = Base64.encodeToString(hashed, 0)
        return encoded.trim()
    }
}
