package com.talrador.drive.android.app.home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.route.ShadowLocationServices
import com.talrador.drive.android.app.service.phoneOnline
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.ActiveRouteCardView
import com.talrador.drive.android.app.views.ContinueBlockBottomSheet
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The driver's assigned block (scheduling service) becomes the current block at the start, shows on the
 * home card with its depot's address, is started there on arrival, and at its end the driver is asked to continue or end it.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class BlocksTest {

    private val run = HomeRun()
    private val app get() = RuntimeEnvironment.getApplication()
    private val minute = 60_000L
    private var profileId = 0
    private val now = System.currentTimeMillis()

    @After
    fun stop() = run.stop()

    /** Signed-in start at the depot (online, location granted) with a block that began 10 minutes ago and ends in [endsIn] ms, [started] there or not; gives its id. */
    private fun startWithBlock(started: Boolean = false, endsIn: Long = 240 * minute): Int {
        phoneOnline()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.80; longitude = -89.64; time = System.currentTimeMillis()
        })
        var blockId = 0
        run.start { id ->
            profileId = id
            val depot = JsonObject().apply {
                addProperty("street", "12 Ridge Rd"); addProperty("city", "Springfield"); addProperty("state", "IL")
                addProperty("zip", "62702"); addProperty("latitude", 39.80); addProperty("longitude", -89.64)
            }
            blockId = run.backend.assignBlock(id, "Depot 7", depot, now - 15 * minute, now - 10 * minute, now + endsIn, started)
        }
        return blockId
    }

    private fun card(): ActiveRouteCardView {
        var card: ActiveRouteCardView? = null
        run.await("the block on the card") {
            card = run.views(run.home.window.decorView, ActiveRouteCardView::class.java).firstOrNull()
            card?.isShown == true && "Depot 7" in run.texts(card)
        }
        return card!!
    }

    /** The current block is the assigned one; the card's start button starts it at the scheduling service. */
    @Test
    fun assignedBlockIsCurrentAndStartsFromTheCard() {
        val blockId = startWithBlock()
        val card = card()
        // The card shows the depot's address.
        assertTrue(run.texts(card).toString(), "12 Ridge Rd" in run.texts(card) && "Springfield, IL 62702" in run.texts(card))
        val start = card.binding.confirmButton
        run.await("the start button") { start.isShown }
        assertEquals(blockId, DriverPreferences(app, JsonConfig.json).currentBlock?.blockId)
        start.performClick()
        run.await("the block started") {
            run.backend.assignedBlocks(profileId).single()["events"].asJsonArray
                .any { it.asJsonObject["event_type"].asString == "block_started" }
        }
    }

    /** A started block at its end asks the driver to continue or end it; ending posts the early end. */
    @Test
    fun startedBlockAtItsEndAsksToContinueOrEnd() {
        // The app's block timer runs on the wall clock: the block ends halfway through the sheet's 30 s wait (time for a
        // slow start before the block's fetch, and for the sheet after the timer).
        val blockId = startWithBlock(started = true, endsIn = 15_000)
        val sheet = sheetAtTheBlocksEnd().requireView()
        // the sheet gives the block's end as a clock time
        assertEquals(app.getString(R.string.end_time_text) + " " + DateTime(now + 15_000).toString("hh:mm a"),
            sheet.findViewById<TextView>(R.id.end_time_text).text.toString())
        sheet.findViewById<View>(R.id.end_block_button)!!.performClick()
        run.await("the block ended") { run.backend.endedBlocks().isNotEmpty() }
        assertEquals(blockId, run.backend.endedBlocks().single()["time_block_id"].asInt)
        // the early end carries where the phone is (at the depot)
        assertEquals(39.80, run.backend.endedBlocks().single()["driver_latitude"].asDouble, 1e-6)
        assertEquals(-89.64, run.backend.endedBlocks().single()["driver_longitude"].asDouble, 1e-6)
        assertTrue(run.backend.assignedBlocks(profileId).isEmpty())
    }

    /** Continuing a started block at its end asks the scheduling service to start it again. */
    @Test
    fun continuingAtTheBlocksEndStartsItAgain() {
        startWithBlock(started = true, endsIn = 15_000)
        sheetAtTheBlocksEnd().requireView().findViewById<View>(R.id.continue_driving_button)!!.performClick()
        run.await("the block's start posted") { run.backend.requests().contains("POST /driver/arrived") }
    }

    private fun sheetAtTheBlocksEnd(): ContinueBlockBottomSheet {
        var sheet: ContinueBlockBottomSheet? = null
        run.await("the continue-or-end sheet") { sheet = find(run.home.supportFragmentManager); sheet?.view != null }
        return sheet!!
    }

    /** The sheet among the screens' fragments (the map screen shows it as its child). */
    private fun find(manager: FragmentManager): ContinueBlockBottomSheet? = manager.fragments.firstNotNullOfOrNull {
        it as? ContinueBlockBottomSheet ?: find(it.childFragmentManager)
    }
}
