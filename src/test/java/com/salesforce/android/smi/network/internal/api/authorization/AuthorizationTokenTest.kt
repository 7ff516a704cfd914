/*
 * Puts AuthorizationInterceptor, backed by AuthorizationService over a Retrofit AuthorizationApi,
 * in front of plain OkHttp calls to the local messaging server and counts what reaches it. One
 * test shows a token fetched once, reused, then renewed after the server expires it, with the
 * refused call sent again. Another shows that no request goes out when no token can be obtained,
 * and the last parses JWT claims into issue and expiry seconds.
 */
package com.salesforce.android.smi.network.internal.api.authorization

import android.app.Application
import com.salesforce.android.smi.network.data.domain.auth.Auth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.messaging.MessagingServerStandIn
import java.util.UUID

/** The token is requested once, sent as bearer, and renewed when the service refuses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizationTokenTest {

    private val server = MessagingServerStandIn()

    @After
    fun tearDown() = server.close()

    /**
     * Every call from the returned client passes through the interceptor; the no-token test passes
     * an empty organizationId.
     */
    private fun client(organizationId: String = "org-1"): OkHttpClient {
        val api = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthorizationApi::class.java)
        val service = AuthorizationService(api, organizationId, "Driver_Support", "device-1", "1", "app", "Phone", "Android", "35", "1.0")
        return OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(service)).build()
    }

    /**
     * Posts a conversation creation and returns only the HTTP status; use closes the response.
     */
    private fun createConversation(client: OkHttpClient, id: UUID) = client.newCall(
        Request.Builder().url(server.baseUrl.resolve("iamessage/v1/conversation")!!)
            .post("""{"conversationId":"$id","channelAddressIdentifier":"Driver_Support"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().use { it.code }

    @Test
    fun tokenIsRequestedOnceAndRenewedAfterTheServiceRefusesIt() {
        val client = client()
        assertEquals(201, createConversation(client, UUID.randomUUID()))
        assertEquals(201, createConversation(client, UUID.randomUUID()))
        // Every token the server has issued is now refused, so the next call is rejected once, the
        // token is renewed, and the call is sent again.
        server.expireAllTokens()
        assertEquals(201, createConversation(client, UUID.randomUUID()))

        assertEquals(1, server.requests.count { it.endsWith("unauthenticated/persistedToken") })
        assertEquals(1, server.requests.count { it.endsWith("authorization/renewToken") })
        // Four posts for three calls, because the third was sent twice, before and after the
        // renewal.
        assertEquals(4, server.requests.count { it == "POST /iamessage/v1/conversation" })
    }

    @Test
    fun requestIsNotSentWithoutAToken() {
        // With an empty organization id no token is obtained, and the call comes back with a
        // non-2xx code without being forwarded.
        val code = createConversation(client(organizationId = ""), UUID.randomUUID())
        assertFalse(code in 200..299)
        assertFalse(server.requests.any { it == "POST /iamessage/v1/conversation" })
    }

    @Test
    fun jwtClaimsGiveIssueAndExpiry() {
        // The claims go in the middle of the three dot-separated parts, encoded as base64url
        // without padding or line breaks, as JWTs are.
        val payload = android.util.Base64.encodeToString("""{"iat":100,"exp":200}""".toByteArray(),
            android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
        val auth = Auth.parseJwt("e30.$payload.", "refresh", isAuthenticated = false)
        assertEquals(Auth.Claims(100, 200), auth.claims)
        // iat and exp are seconds while isExpired takes milliseconds: exp 200 s is 200_000 ms, so
        // 199_000 is still valid and 200_000 already counts as expired.
        assertFalse(auth.isExpired(nowMillis = 199_000))
        assertTrue(auth.isExpired(nowMillis = 200_000))
    }
}
