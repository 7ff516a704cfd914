package com.talrador.drive.android.app.route

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C3: on the started route's card the driver holds the stop's address: its sheet navigates there
 * with the maps app the phone has, or copies the address; the delivery stop's sheet opens the route's overview.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class NavigateTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun addressOpensTheMapsAppAtTheStop() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        route.start()
        val address = openAddress()
        address.requireView().findViewById<View>(R.id.google_map_textview)!!.performClick()
        val intent = shadowOf(route.run.home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.google.android.apps.maps", intent.`package`)
        assertEquals("geo:0,0?q=1+Oven+St,+Springfield,+IL+62701", intent.data.toString())
    }

    /** Without a maps app the sheet offers no navigation; the address can still be copied. */
    @Test
    fun withoutAMapsAppTheAddressIsCopied() {
        route.start()
        val address = openAddress()
        assertTrue(!address.requireView().findViewById<View>(R.id.google_map_textview)!!.hasOnClickListeners())
        address.requireView().findViewById<View>(R.id.copy_address_textview)!!.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("1 Oven St, Springfield, IL 62701", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** At the delivery stop, the sheet's overview button lists the route's stops, the delivery's address among them. */
    @Test
    fun theOverviewListsTheRoutesStops() {
        route.start(at = 39.78 to -89.65)
        val sheet = StopScreens.openDelivery(route)
        sheet.binding.routeOverviewButton.performClick()
        val overview = StopScreens.await(route, "RouteOverviewFragment")
        val texts = route.run.texts(overview.view)
        assertTrue(texts.toString(), texts.any { "Elm Ave" in it })
    }

    private fun openAddress(): androidx.fragment.app.Fragment {
        route.startRoute().findViewById<View>(R.id.first_row_text)!!.performLongClick()
        val address = route.run.awaitScreen("AddressFragment")
        assertTrue(route.run.texts(address.view).toString(), "1 Oven St" in route.run.texts(address.view))
        return address
    }
}
