package com.salesforce.android.smi.network.data.domain.auth

import android.util.Base64
import org.json.JSONObject

/**
 * An access token of the messaging service with its refresh token. [rawJwt] is sent as the bearer
 * token; [claims] are read from the JWT's payload.
 */
data class Auth(
    val rawJwt: String,
    val refreshToken: String,
    val isAuthenticated: Boolean,
    val claims: Claims,
) {

    /**
     * The JWT claims the client reads: issued-at and expiry, in seconds since the epoch.
     */
    data class Claims(val issuedAt: Long, val expiresAt: Long)

    /**
     * A token counts as expired once [nowMillis] reaches its expiry. A token without an expiry
     * never expires here.
     */
    fun isExpired(nowMillis: Long = System.currentTimeMillis()): Boolean =
        claims.expiresAt > 0 && nowMillis / 1000 >= claims.expiresAt

    companion object {
        /**
         * Reads the claims from the payload (the second dot-separated part, base64url) of [jwt].
         * Throws IllegalArgumentException when [jwt] is not a JWT.
         */
        fun parseJwt(jwt: String, refreshToken: String, isAuthenticated: Boolean): Auth {
            val parts = jwt.split('.')
            require(parts.size >= 2) { "Not a JWT" }
            val payload = JSONObject(
                String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            )
            return Auth(
                rawJwt = jwt,
                refreshToken = refreshToken,
                isAuthenticated = isAuthenticated,
                claims = Claims(payload.optLong("iat", 0), payload.optLong("exp", 0)),
            )
        }
    }
}
