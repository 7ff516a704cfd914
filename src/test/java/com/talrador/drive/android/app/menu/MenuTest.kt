package com.talrador.drive.android.app.menu

import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.google.gson.JsonObject
import com.talrador.drive.android.app.views.ProfileSummaryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the map screen the menu button opens the menu, which asks the backend for the driver's
 * profile, payments and certifications and shows the driver's name, rating, vehicle and available balance,
 * and an active committed-capacity driver's blocks; a locked account shows its lock's reason.
 */
@RunWith(PhoneTestRunner::class)
class MenuTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun menuButtonShowsProfileAndBalance() {
        run.start { id ->
            run.backend.approveDriver("ada@example.com")
            run.backend.certifyDriver("ada@example.com", "committed_capacity")
            val depot = JsonObject().apply {
                addProperty("street", "12 Ridge Rd"); addProperty("city", "Springfield"); addProperty("state", "IL")
                addProperty("zip", "62702"); addProperty("latitude", 39.80); addProperty("longitude", -89.64)
            }
            val tomorrow = System.currentTimeMillis() + 86_400_000L
            run.backend.assignBlock(id, "Depot 7", depot, tomorrow, tomorrow, tomorrow + 14_400_000L, false)
            run.backend.addVehicle("ada@example.com", "sedan", "blue", "Toyota", "Corolla", "2019")
            run.backend.addRating("ada@example.com", 5)
            run.backend.addRating("ada@example.com", 3)
        }
        run.backend.addPayout("ada@example.com", 77, "base_payout", "initialized", 25.5)

        val menu = run.openMenu()
        run.await("the balance") { "2550" in run.texts(menu.view?.findViewById(R.id.gig_container)) }

        val requests = run.backend.requests()
        assertTrue(requests.toString(), "GET /my_profile/delivery_certifications_drivers" in requests)
        assertTrue(requests.toString(), "GET /payouts" in requests)
        val summary = menu.requireView().findViewById<ProfileSummaryView>(R.id.profile_summary)
        assertTrue(run.texts(summary).toString(), "Ada" in run.texts(summary))
        assertTrue(summary.binding.subtitle.text.toString(), "Toyota Corolla" in summary.binding.subtitle.text.toString())
        assertEquals(4f, summary.binding.stars.rating, 0.01f)
        assertEquals("2", summary.binding.ratingValue.text.toString())
        // Committed capacity (a certification the driver holds) shows an active driver's blocks (the menu hides
        // them for a driver who can't take gigs at each profile update, e.g. when the payouts answer last).
        val blocks = menu.requireView().findViewById<View>(R.id.my_blocks)
        run.await("the driver's blocks") { blocks.isShown && "Depot 7" in run.texts(blocks) }
    }

    @Test
    fun lockedAccountShowsTheLocksReason() {
        run.start { run.backend.lockAccount("ada@example.com", "inactive") }

        val menu = run.openMenu()
        val warning = menu.requireView().findViewById<View>(R.id.lock_warning)
        run.await("the lock warning") { warning.isShown }
        assertTrue(run.texts(warning).toString(), menu.getString(R.string.locked_account_reason_title_inactive) in run.texts(warning))
        assertTrue(!menu.requireView().findViewById<View>(R.id.help_item).isShown)
    }
}
