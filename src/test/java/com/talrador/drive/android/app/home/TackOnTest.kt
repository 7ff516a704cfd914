package com.talrador.drive.android.app.home

import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.service.receive
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import java.time.Instant

/**
 * A tack-on push (price_optimized_route_request) on the map screen: the app loads the offered route and
 * its gig and shows the tack-on card with its countdown; the driver accepts and the app sends the answer.
 */
@RunWith(PhoneTestRunner::class)
class TackOnTest {

    private val run = HomeRun()

    @After
    fun stop() {
        run.stop()
        MapRendererStandIn.uninstall()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun tackOnPushShowsItsCardAndAcceptingAnswersIt() {
        MapRendererStandIn.install()
        val route = run.backend.publishRoute("Corner run", "Corner Shop", 12.0, place(37.77, -122.42, "San Francisco"), place(37.80, -122.27, "Oakland"))
        val tackOn = run.backend.offerTackOn(route)
        run.start()
        // Frames no longer move the test clock on: the card's countdown animation would otherwise run its
        // whole length within one pass of the main looper, and the countdown end with it.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildService(FcmListenerService::class.java).create().get().receive(
            "event" to "price_optimized_route_request", "title" to "Add a stop?", "body" to "One more delivery on your way",
            "consolidation_id" to "$route", "route_id" to tackOn, "expiration" to Instant.now().plusSeconds(50).toString(),
            "additional_payout" to "12.00", "additional_time_min" to "15", "additional_distance_km" to "4")

        val home = run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val card = home.binding!!.potoCard
        run.await("the tack-on card with its countdown") {
            (card.visibility == View.VISIBLE && run.texts(card).any { it.startsWith("00:") }) || run.backend.tackOnAnswer(tackOn) != null
        }
        // no answer has gone yet
        assertTrue("${run.texts(card)}, answer ${run.backend.tackOnAnswer(tackOn)}", run.backend.tackOnAnswer(tackOn) == null)
        assertTrue(run.backend.requests().toString(), "GET /consolidations/$route" in run.backend.requests())
        card.binding.acceptView.performClick()
        run.await("the driver's answer") { run.backend.tackOnAnswer(tackOn) == "accepted" }
    }

    /** The tack-on auto-assign toggle (the map's tack-on switch, the zoom-out button): each tap turns it over, on, off and on again. */
    @Test
    fun autoAssignToggleTurnsOnOffAndOnAgain() {
        run.start()
        val home = run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        for (on in listOf(true, false, true)) {
            home.binding!!.zoomOutButton.performClick()
            assertEquals(home.getString(if (on) R.string.on else R.string.route_offline_text), home.binding!!.infoValue.text.toString())
        }
    }
}
