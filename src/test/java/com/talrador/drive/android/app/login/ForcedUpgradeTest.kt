/*
 * One test starts a signed-out run whose backend demands a newer app than the running build. It
 * then checks the dialog that comes up and the store link opened by the dialog's button.
 */
package com.talrador.drive.android.app.login

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The check-in on resume answers 426 -> a dialog that can't be dismissed, its button opens the store. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NativeLibraryStandIn::class, NativeLibraryStandIn.Companion::class])
class ForcedUpgradeTest {

    private val run = SignedOutRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun checkInRefusedWith426ShowsBlockingUpgradeDialog() {
        // Int.MAX_VALUE is above any version code the build can report, so the check-in is
        // refused.
        run.backend.setMinimumAppVersion(Int.MAX_VALUE)
        run.start()

        val dialog = run.awaitValue("the upgrade dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(run.backend.requests().contains("POST /check_ins"))
        // Not cancelable: back or a tap outside leaves the dialog open.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val store = run.nextActivity()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is addressed by the app's package name through the market scheme.
        assertEquals("market://details?id=com.talrador.drive.android.app", store.dataString)
    }
}
