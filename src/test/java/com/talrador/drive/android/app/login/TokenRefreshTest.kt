package com.talrador.drive.android.app.login

import com.talrador.drive.android.app.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signed-in calls carry the token and a body signature; an expired token is refreshed and the call retried. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NativeLibraryStandIn::class, NativeLibraryStandIn.Companion::class])
class TokenRefreshTest {

    private val run = SignedOutRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCheckInRetried() {
        run.backend.registerUser("Ana", "Lopez", "ana@example.com", "long-secret", "5551234567")
        run.start().logIn("ana@example.com", "long-secret")
        assertEquals(HomeActivity::class.java.name, run.nextActivity().component?.className)
        val expired = run.store.accessToken
        val before = run.backend.requests().size
        val checkIns = run.backend.requests().count { it == "POST /check_ins" }

        run.backend.expireAccessTokens()
        // Back to the foreground: LoginActivity checks in (and the signed-out screen checks the clock again).
        run.controller.pause().resume()
        run.awaitRequest("POST /check_ins", checkIns + 2)

        assertEquals(listOf("POST /check_ins", "POST /session/access_token", "POST /check_ins"),
            run.backend.requests().drop(before).filter { it != "GET /search" })
        assertNotEquals(expired, run.store.accessToken)
        assertEquals(listOf("POST /check_ins", "POST /session/access_token", "POST /check_ins"),
            run.backend.signedRequests().takeLast(3))
    }
}
