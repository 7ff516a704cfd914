/*
 * Logs a failed location-update request under both service tags; the exception passed in is
 * neither logged nor rethrown.
 */
package com.talrador.drive.android.app.service

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class PendingIntentFailureListener: OnFailureListener{
    override fun onFailure(it: Exception) {
        Log.d("LocationServiceTRACK", "startLocationUpdates() - pending intent failure")
        Log.d("LocationService", "Failed to start tracking location")
    }
}
