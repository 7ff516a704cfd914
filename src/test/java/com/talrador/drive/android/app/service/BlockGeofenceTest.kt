package com.talrador.drive.android.app.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * F6: the block geofence receiver as Play services' geofencing calls it.
 */
@RunWith(PhoneTestRunner::class)
class BlockGeofenceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val notifications get() = shadowOf(manager)

    /** The broadcast geofencing sends to the PendingIntent HomeFragment registers: the transition and the geofences hit. */
    private fun enterZone(blockId: Int) {
        val geofence = Geofence.Builder().setRequestId(blockId.toString()).setCircularRegion(40.7, -74.0, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        app.sendBroadcast(Intent(app, BlockGeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** F6: entering a block's zone posts the start-block reminder once per block. */
    @Test
    fun enteringBlockZonePostsReminderOncePerBlock() {
        enterZone(812)
        assertEquals(listOf(app.getString(R.string.notification_start_block_title)),
            notifications.allNotifications.map { it.extras.getString("android.title") })
        manager.cancelAll()
        enterZone(812)
        assertEquals(0, notifications.size())
        enterZone(813)
        assertEquals(1, notifications.size())
    }
}
