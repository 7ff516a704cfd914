/*
 * Checks that a driver whose driving is rated "coaching" sees a scorecard row in the menu, and
 * that tapping the row opens the return-rate web page. The menu is opened twice. The first opening
 * only waits for the scorecard to load into its profile store. The row is read from the second
 * opening, so the test relies on the loaded scorecard outliving the first menu.
 */
package com.talrador.drive.android.app.menu

import android.view.View
import android.widget.TextView
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.JsonConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Scorecard: opening the menu loads the driver's scorecard from the performance service; a
 * coaching band shows the scorecard row (from then on), which opens the return-rate page.
 */
@RunWith(PhoneTestRunner::class)
class ScorecardTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own HomeRun, torn down
     * in stop.
     */
    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun coachingScorecardRowOpensReturnRatePage() {
        // The profile id stored at sign-in.
        run.start { profileId -> DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).profileId = profileId }
        run.backend.approveDriver("ada@example.com")
        run.backend.rateDriving("ada@example.com", "coaching")
        val first = run.openMenu()
        run.await("the driver's scorecard") { first.profileStore.getScorecard() != null }
        first.dismiss()
        // Waits until the first MenuFragment is gone, so the next openMenu builds a new menu
        // instead of finding the old one.
        run.await("the menu closed") { run.home.supportFragmentManager.findFragmentByTag("MenuFragment") == null }

        val menu = run.openMenu()
        val row = menu.requireView().findViewById<TextView>(R.id.scorecard_support)
        // The row can become visible before its text is set, so the wait needs both conditions.
        run.await("the scorecard row") { row.visibility == View.VISIBLE && row.text.isNotEmpty() }
        assertEquals(menu.getString(R.string.scorecard_warning_title_text), row.text.toString())
        row.performClick()

        val page = run.awaitWebPage()
        // Only the path and the presence of a token parameter are checked; the page is passed as
        // the message so a failure shows it.
        assertTrue(page, "/account/return-rate?token=" in page)
    }
}
