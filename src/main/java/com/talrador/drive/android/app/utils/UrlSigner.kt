/*
 * Signs a path and query with HMAC-SHA1 using a base64url key that is changed to standard base64
 * and decoded once at construction, then returns the signature as a URL-safe base64 query
 * parameter.
 */
package com.talrador.drive.android.app.utils

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class UrlSigner(keyString: String) {
    private var keyString: String = keyString.replace('-', '+').replace('_', '/')
    // convert from base64url to binary
    private val keyBytes: ByteArray = Base64.decode(this.keyString, Base64.DEFAULT)

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun sign(path: String, query: String): String {
        // Exactly path, '?' and query are signed, so the caller must send the same bytes. The
        // leading '&' means the result is meant to be appended after an existing query.
        val url = "$path?$query"
        // compute hash
        val sha1Key = SecretKeySpec(keyBytes, "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(sha1Key)
        val sigBytes = mac.doFinal(url.toByteArray())
        val signature = Base64.encodeToString(sigBytes, Base64.NO_WRAP).replace('+','-').replace('/','_')
        // using base64, url encode the value

        return "&signature=$signature"
    }
}
