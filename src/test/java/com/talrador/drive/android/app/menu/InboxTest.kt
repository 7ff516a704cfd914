package com.talrador.drive.android.app.menu

import android.view.View
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import org.robolectric.RuntimeEnvironment
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewBrazeMessageInboxBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Once the messaging SDK has delivered the driver's content cards, the menu's updates row opens
 * the message inbox; with no cards it shows the empty inbox.
 */
@RunWith(PhoneTestRunner::class)
class InboxTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun updatesRowOpensInbox() {
        // The SDK's key, as the build's braze.xml gives it on a phone; no request leaves the test.
        Braze.enableMockNetworkRequestsAndDropEventsMode()
        Braze.configure(RuntimeEnvironment.getApplication(), BrazeConfig.Builder().setApiKey("inbox-test").build())
        run.start()
        val updates = run.openMenu().requireView().findViewById<View>(R.id.updates_item)
        run.await("the content cards") { updates.hasOnClickListeners() }
        updates.performClick()

        val inbox = run.awaitScreen("BrazeMessageInboxFragment") as BrazeMessageInboxFragment
        val screen = inbox.contentBinding as ViewBrazeMessageInboxBinding
        assertEquals(View.VISIBLE, screen.contentCardEmptyView.visibility)
    }
}
