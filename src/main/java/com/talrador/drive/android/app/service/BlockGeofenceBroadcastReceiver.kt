/*
 * Reacts to geofence broadcasts by raising the start-block notification when the device enters or
 * dwells in a geofence. Control passes through a chain of early returns: no intent, no event, an
 * event carrying an error, and then a transition type that is not of interest. The preference
 * store keeps the id of the last geofence that raised the notification. That id is read and
 * overwritten here, so repeated triggers from the same geofence do not rebuild the notification.
 */
package com.talrador.drive.android.app.service

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BlockGeofenceBroadcastReceiver : HiltBlockGeofenceReceiver() {

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var talradorNotificationManager: TalradorNotificationManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base receiver's handling runs first, before any injected field is touched.
        super.onReceive(context, intent)

        if (intent == null) return

        val geofencingEvent = GeofencingEvent.fromIntent(intent)

        when {
            // The event is null when the intent carries no geofencing data, and then nothing is
            // done.
            geofencingEvent == null -> return
            geofencingEvent.hasError() -> {
                // Handle the error.
                val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
                // Only the readable status string is logged; the broadcast is then dropped.
                Log.e(TAG, errorMessage)
                return
            }
        }

        // Get the transition type.
        val geofenceTransition = geofencingEvent.geofenceTransition

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
            geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            // Get the geofences that were triggered.
            val triggeringGeofences: List<Geofence>? = geofencingEvent.triggeringGeofences
            // This is the requestId, as an Int, of the last geofence that produced a notification.
            val setId = preferenceStore.getBlockNotificationId()
            // Only the first triggering geofence is checked. For example, with a stored id of 5, a
            // requestId "5" does nothing, while a requestId "7" stores 7 and posts the
            // notification.
            if(!triggeringGeofences.isNullOrEmpty() && (triggeringGeofences.first().requestId.toInt() != setId)){
                preferenceStore.setBlockNotificationId(triggeringGeofences.first().requestId.toInt())
                // With a null context, no notification is built or updated.
                val notification = context?.let { talradorNotificationManager.buildStartBlockNotification(it) }
                notification?.let { talradorNotificationManager.updateStartBlockNotification(it) }
            }
        }
    }

    companion object {
        private const val TAG = "BlockGeofenceBroadcastReceiver"
    }
}
