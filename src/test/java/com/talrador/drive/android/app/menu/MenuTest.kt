package com.talrador.drive.android.app.menu

import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * E1: from the map screen the menu button opens the menu, which asks the backend for the driver's
 * profile, payments and certifications and shows the driver's name and available balance.
 */
@RunWith(PhoneTestRunner::class)
class MenuTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun menuButtonShowsProfileAndBalance() {
        run.start()
        run.backend.addPayout("ada@example.com", 77, "base_payout", "initialized", 25.5)

        val menu = run.openMenu()
        run.await("the balance") { "2550" in run.texts(menu.view?.findViewById(R.id.gig_container)) }

        val requests = run.backend.requests()
        assertTrue(requests.toString(), "GET /my_profile/delivery_certifications_drivers" in requests)
        assertTrue(requests.toString(), "GET /payouts" in requests)
        val summary = run.texts(menu.requireView().findViewById(R.id.profile_summary))
        assertTrue(summary.toString(), "Ada" in summary)
    }
}
