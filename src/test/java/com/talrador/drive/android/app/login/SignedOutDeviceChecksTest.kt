/*
 * Starts LoginActivity signed out with either a shifted clock or rooted build tags. Each test
 * checks which blocking PermissionFragment type appears, and whether the time check's server call
 * went out.
 */
package com.talrador.drive.android.app.login

import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.permission.PermissionFragment
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The signed-out screen checks the phone: its clock against a server's Date header, and root. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NativeLibraryStandIn::class, NativeLibraryStandIn.Companion::class])
class SignedOutDeviceChecksTest {

    private val run = SignedOutRun()

    @After
    fun tearDown() {
        // The Joda clock offset is global, so it is put back before later tests run.
        DateTimeUtils.setCurrentMillisSystem()
        run.stop()
    }

    private fun awaitPrompt(): PermissionFragment =
        run.awaitScreen("PermissionFragment") as PermissionFragment

    @Test
    fun clockTwoMinutesBehindTheServerShowsBlockingTimePrompt() {
        DateTimeUtils.setCurrentMillisOffset(-120_000)
        run.start()

        val prompt = awaitPrompt()
        // The time check's server call went out before the prompt appeared.
        assertTrue(run.backend.requests().contains("GET /search"))
        assertEquals("PermissionFragment.Device.Time", prompt.requireArguments().getString("type"))
        // With canCancel false, the prompt cannot be dismissed.
        assertFalse(prompt.requireArguments().getBoolean("canCancel"))
    }

    @Test
    fun rootedPhoneShowsBlockingPromptWithoutTimeCheck() {
        // The value "test-keys" in the build tags marks the phone as rooted.
        ShadowBuild.setTags("release-keys,test-keys")
        run.start()

        val prompt = awaitPrompt()
        assertEquals("PermissionFragment.Device.Rooted", prompt.requireArguments().getString("type"))
        assertFalse(prompt.requireArguments().getBoolean("canCancel"))
        assertEquals(View.GONE, prompt.requireView().findViewById<View>(R.id.close_permissions).visibility)
        // The prompt shows no button without an action.
        assertEquals(View.GONE, prompt.requireView().findViewById<View>(R.id.request_permission_button).visibility)
        // The root prompt comes without the time check's request.
        assertFalse(run.backend.requests().contains("GET /search"))
    }
}
