package com.talrador.drive.android.app.route

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.views.ActiveRouteCardView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in start (HomeRun) with a gig the account has accepted: picked up at the sender's
 * address, delivered to another, and the phone's location permission granted as a driver grants it.
 */
class RouteRun {

    val run = HomeRun()
    val backend get() = run.backend
    var gigId = 0

    fun start(sender: String = "Corner Bakery"): RouteRun {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        run.start { profileId ->
            gigId = backend.acceptGig(profileId, sender, address("1 Oven St", 39.80, -89.64), address("9 Elm Ave", 39.78, -89.65))
        }
        return this
    }

    fun stop() = run.stop()

    /** The active-route card once the app shows it with a stop bound to it. */
    fun card(): ActiveRouteCardView {
        var card: ActiveRouteCardView? = null
        run.await("the active-route card") {
            card = find(run.home.window.decorView)
            card?.visibility == View.VISIBLE && run.texts(card).any { it.isNotEmpty() }
        }
        return card!!
    }

    private fun find(view: View): ActiveRouteCardView? = view as? ActiveRouteCardView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun address(street: String, latitude: Double, longitude: Double) = JsonObject().apply {
        addProperty("street", street)
        addProperty("city", "Springfield")
        addProperty("state", "IL")
        addProperty("zip", "62701")
        addProperty("latitude", latitude)
        addProperty("longitude", longitude)
    }
}
