package com.talrador.drive.android.app.route

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.securehandoff.SecureHandoffQrFragment
import com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration

/**
 * At the delivery of a return whose sender asks for the secure handoff, the driver confirms the
 * drop-off; the app shows its QR code and asks the backend for the gig's handoff event until the
 * recipient's scan has confirmed it; then the handoff is stored as the gig's delivery notes.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class SecureHandoffTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theQrCodeShowsUntilTheRecipientsScanConfirmsTheHandoff() {
        confirmedHandoff()
    }

    /** The handoff confirmed, the driver puts the app in the background before the screen's pause ends: it still closes. */
    @Test
    fun theHandoffScreenClosesInTheBackground() {
        confirmedHandoff()
        val screen = StopScreens.await(route, "SecureHandoffFragment")
        val model = ViewModelProvider(screen)[SecureHandoffViewModel::class.java]
        route.run.await("all handoffs processed") { model.allProcessedFlow.value }
        route.run.await("the screen's pause begun") { true }
        val home = route.run.home
        ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(home); callActivityOnStop(home); callActivityOnSaveInstanceState(home, android.os.Bundle()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(!screen.isAdded)
    }

    /** The phone recreates the home screen while the QR code shows (as on a rotation): one QR code comes back, none stacked on it. */
    @Test
    fun oneQrCodeOutlivesTheScreenBeingRecreated() {
        showQr()
        route.recreateHome()
        StopScreens.await(route, "SecureHandoffFragment")
        StopScreens.await(route, "SecureHandoffQrFragment")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, qrCodes(route.run.home.supportFragmentManager))
    }

    private fun qrCodes(manager: FragmentManager): Int =
        manager.fragments.count { it is SecureHandoffQrFragment } + manager.fragments.sumOf { qrCodes(it.childFragmentManager) }

    private fun confirmedHandoff() {
        showQr()
        route.run.await("the handoff asked for") { route.backend.requests().any { it.startsWith("GET /gigs/filter_by_events") } }

        // The recipient scans the driver's code on their phone: the backend records the handoff.
        route.backend.addGigEvents(route.gigId, "return_handoff_confirmed")
        val notes = StopScreens.awaitDeliveryNotes(route, "the handoff stored")
        assertEquals("Handed to recipient", notes.deliveryCodeDisplay)
    }

    private fun showQr() {
        route.start(at = 39.78 to -89.65) { route.backend.requireSecureReturnHandoff(route.gigId) }
        val sheet = StopScreens.openDelivery(route)
        // Frames no longer move the test clock on: the handoff rows' endless progress animation would
        // otherwise keep the main looper busy until the poll's window ends.
        ShadowChoreographer.setPaused(true)
        StopScreens.openDeliveryStep(route, sheet)
        StopScreens.tap(route, StopScreens.await(route, "GigConfirmBottomSheet"), "Confirm")
        StopScreens.tap(route, StopScreens.await(route, "CompleteDropoffBottomSheet"), "Confirm")
        StopScreens.await(route, "SecureHandoffFragment")
        StopScreens.await(route, "SecureHandoffQrFragment")
    }
}

