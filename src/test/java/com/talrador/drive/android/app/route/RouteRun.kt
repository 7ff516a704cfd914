package com.talrador.drive.android.app.route

import android.Manifest
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.location.LocationManager
import android.view.View
import android.view.MotionEvent
import android.view.ViewGroup
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.views.ActiveRouteView
import com.google.gson.JsonObject
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.views.ActiveRouteCardView
import com.talrador.drive.android.app.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation

/**
 * A signed-in start (HomeRun) with a gig the account has accepted: picked up at the sender's
 * address, delivered to another, and the phone's location permission granted as a driver grants it.
 */
class RouteRun {

    val run = HomeRun()
    val backend get() = run.backend
    var gigId = 0
    var profileId = 0
    /** The senders and streets this run gave the backend: the data the card shows of a stop (its title or address). */
    private val stopData = mutableSetOf<String>()

    /**
     * [at]: where the phone is (latitude, longitude), as its location provider reports it; [before]: what the backend
     * holds besides the accepted gig ([gigId] set) before the app first loads the route.
     */
    fun start(sender: String = "Corner Bakery", at: Pair<Double, Double>? = null, before: () -> Unit = {}): RouteRun {
        // The phone is online (its network has internet), as the stop sheet checks before arrival.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        at?.let { (latitude, longitude) ->
            val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            })
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        stopData += sender
        run.start { profileId ->
            this.profileId = profileId
            gigId = backend.acceptGig(profileId, sender, address("1 Oven St", 39.80, -89.64), address("9 Elm Ave", 39.78, -89.65))
            before()
        }
        return this
    }

    fun stop() = run.stop()

    /**
     * The active-route card once the app shows it with a stop bound to it: a sender or street of this run on it (the
     * layout gives the texts no code fills a placeholder, so any text would not tell a bound card).
     */
    fun card(): ActiveRouteCardView {
        var card: ActiveRouteCardView? = null
        run.await("the active-route card") {
            card = find(run.home.window.decorView)
            card?.visibility == View.VISIBLE && dataTexts(card).any { text -> stopData.any { it in text } }
        }
        return card!!
    }

    /**
     * Starts the route ([startRoute]), then [drive] (the driver's way to the stop), and opens the stop sheet from the card's address.
     */
    fun openStop(drive: () -> Unit = {}): ActiveRouteView {
        startRoute().also { drive() }.findViewById<View>(R.id.first_row_text)!!.performClick()
        var sheet: ActiveRouteView? = null
        run.await("the stop sheet") {
            sheet = (run.home.supportFragmentManager.findFragmentByTag("ActiveRouteFragment") as? ActiveRouteFragment)?.activeRouteView
            sheet?.binding?.supportButton?.hasOnClickListeners() == true && dataTexts(sheet).any { it.isNotEmpty() }
        }
        return sheet!!
    }

    /** Starts the route from the card and opens the app again; gives the card once it shows the started stop. */
    fun startRoute(): ActiveRouteCardView {
        card().findViewById<View>(R.id.action_button)!!.performClick()
        run.await("the en-route event") { backend.gigEvents(gigId).size() > 0 }
        val intent = run.home.intent
        run.home.finish()
        run.home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val card = card()
        run.await("the started stop on the card") { card.findViewById<View>(R.id.first_row_text)!!.let { it.isShown && (it as android.widget.TextView).text.isNotEmpty() } }
        return card
    }

    /**
     * At the pickup: the slide's check-in reads the approach (the card's geofence check) from the gig as stored with the
     * events' answer, so a slide before that answer is stored (under load) asks for a photo instead of arriving.
     */
    fun awaitApproachStored() = run.await("the approach stored") {
        DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).getGigDetail(gigId)?.hasEvent(EventType.NEAR_PICKUP) == true
    }

    /** The phone recreates the home screen (as on a rotation): saved, destroyed and built again from its state. */
    fun recreateHome() {
        val old = run.home
        val state = android.os.Bundle()
        ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(old); callActivityOnStop(old); callActivityOnSaveInstanceState(old, state) }
        old.finish()
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(old)
        run.home = Robolectric.buildActivity(HomeActivity::class.java, old.intent).setup(state).get()
    }

    /** Drags [slider] from its start to its end, as a finger does. */
    fun slide(slider: View) {
        // A slider row squeezed at the screen's bottom gets what height is left (none, or a sliver that has no room for
        // the knob the touch starts on), so the slider is laid out at its own size.
        slider.measure(View.MeasureSpec.makeMeasureSpec(slider.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        if (slider.height < slider.measuredHeight) {
            slider.layout(slider.left, slider.top, slider.left + slider.measuredWidth, slider.top + slider.measuredHeight)
        }
        val y = slider.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to slider.height / 2f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())) {
            slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /** The texts the app filled in inside [view]: the buttons' own words left out (the layouts give each a placeholder). */
    fun dataTexts(view: View?): List<String> =
        run.views(view, android.widget.TextView::class.java).filter { it !is android.widget.Button }.map { it.text.toString() }

    private fun find(view: View): ActiveRouteCardView? = view as? ActiveRouteCardView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    fun address(street: String, latitude: Double, longitude: Double) = JsonObject().apply {
        stopData += street
        addProperty("street", street)
        addProperty("city", "Springfield")
        addProperty("state", "IL")
        addProperty("zip", "62701")
        addProperty("latitude", latitude)
        addProperty("longitude", longitude)
    }

    /** The phone moves to (latitude, longitude): its location provider and the fused client report the new fix. */
    fun moveTo(latitude: Double, longitude: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(fix)
        ShadowLocationServices.moveTo(fix)
    }
}
