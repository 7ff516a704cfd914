/*
 * Prepares every outgoing request. It fails fast when offline, then adds fixed headers and a
 * device id. For calls with a stored token whose URL contains courier.example, it also adds the
 * token, nonce, timestamp and a Verification header. A configured test backend finally redirects
 * the call. The device id comes from DriverPreferences or, when that is empty, from a fingerprint
 * computed while the request thread waits.
 */
package app.network

import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.talrador.drive.android.app.Native
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.utils.ValidationUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Intercepts each request and adds the necessary headers
 */

class RequestSigningInterceptor(
    private val preferenceStore: DriverPreferences,
    private val networkConnectivityRepository: NetworkConnectivityRepository,
    private val fingerprinter: Fingerprinter
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throwing an IOException subclass here means callers see an offline device as a timeout
        // failure, and no request is sent.
        if (!networkConnectivityRepository.refreshConnected()) {
            throw SocketTimeoutException("Device is not currently online")
        }

        // with returns its last expression, and addHeader returns the builder, so requestBuilder
        // is the Request.Builder; addHeader appends rather than replaces existing values.
        val requestBuilder = with(chain.request().newBuilder()) {
            addHeader("User-Agent", UserAgentProvider.userAgent())
            addHeader("Accept", "application/json")
        }

        requestBuilder.let { reqBuilder ->
            var deviceUid = preferenceStore.uuid

            // Without a stored id, wait for the device fingerprint to be computed
            if (deviceUid.isNullOrEmpty()) {
                // await() blocks this network thread, with no timeout, until the callback counts
                // down. The fingerprint serves only this request, since nothing here writes it
                // back to preferenceStore.
                val latch = CountDownLatch(1)
                fingerprinter.getFingerprint(Fingerprinter.Version.V_5) { fingerprint ->
                    deviceUid = fingerprint
                    latch.countDown()
                }
                latch.await()
            }
            reqBuilder.addHeader("Device-UID", deviceUid ?: "")

            val bearerToken = preferenceStore.accessToken.orEmpty()
            // The URL check uses the original request URL, so a call later redirected to a test
            // backend still gets these headers. An empty token skips the whole block, including
            // Verification.
            if (bearerToken != "" && chain.request().url.toString().contains("courier.example")) {
                // The same random UUID goes out as X-Nonce and into the signature string.
                val uniqueKey = UUID.randomUUID().toString()

                reqBuilder.addHeader("Access-Token", bearerToken)
                reqBuilder.addHeader("Authorization", "Bearer $bearerToken")
                reqBuilder.addHeader("X-Nonce", uniqueKey)
                reqBuilder.addHeader("X-Platform", "Android")
                reqBuilder.addHeader("X-Timestamp", System.currentTimeMillis().toString())

                val secretKey = Native.getTalradorHmacSecretKey()
                val validationUtils = ValidationUtils
                val signatureString =
                    validationUtils.buildSignatureString(uniqueKey, secretKey, deviceUid.orEmpty())
                // The HMAC is computed over the request body, keyed by the signature string; a
                // null result leaves the request without a Verification header.
                val verificationCode =
                    validationUtils.hmacSha256Hex(chain.request().body, signatureString)
                // Only attach verification header when signing succeeded
                verificationCode?.let { reqBuilder.addHeader("Verification", it) }
            }

            preferenceStore.getEnvironment()

            // A test backend chosen in the environment picker takes the call, headers as built.
            preferenceStore.getBackendTestEnv()?.toHttpUrlOrNull()?.let { backend ->
                reqBuilder.url(chain.request().url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build())
            }
        }

        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
