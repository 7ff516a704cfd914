package com.talrador.drive.android.app.service

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.gson.JsonObject
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.route.ShadowLocationServices
import com.talrador.drive.android.app.views.ActiveRouteCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The block the driver starts on the home card is watched by geofencing (HomeFragment's PendingIntent to
 * BlockGeofenceBroadcastReceiver); entering its zone posts the start-block reminder, once per block.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class BlockGeofenceTest {

    private val run = HomeRun()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = run.stop()

    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
    }

    @Test
    fun startedBlockRemindsOnEnteringItsZoneOncePerBlock() {
        phoneOnline()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(39.80, -89.64))
        val now = System.currentTimeMillis()
        val depot = JsonObject().apply {
            addProperty("street", "12 Ridge Rd"); addProperty("city", "Springfield"); addProperty("state", "IL")
            addProperty("zip", "62702"); addProperty("latitude", 39.80); addProperty("longitude", -89.64)
        }
        run.start { id -> run.backend.assignBlock(id, "Depot 7", depot, now - 900_000, now - 600_000, now + 14_400_000, false) }
        var card: ActiveRouteCardView? = null
        run.await("the start button") {
            card = run.views(run.home.window.decorView, ActiveRouteCardView::class.java).firstOrNull()
            // the button shows with the card; it starts the block once the card is bound to it (its click set)
            card?.binding?.confirmButton?.let { it.isShown && it.hasOnClickListeners() } == true
        }
        card!!.binding.confirmButton.performClick()

        // the phone is in the zone when it is added: geofencing reports the entry at once
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        run.await("the start-block reminder") { shadowOf(manager).allNotifications.isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.notification_start_block_title)),
            shadowOf(manager).allNotifications.map { it.extras.getString("android.title") })

        // leaving and entering the same block's zone again posts no second reminder
        manager.cancelAll()
        ShadowLocationServices.moveTo(fix(39.90, -89.64))
        ShadowLocationServices.moveTo(fix(39.80, -89.64))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(manager).size())
    }
}
