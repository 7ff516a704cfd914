/*
 * Logs that a location-update request succeeded, naming the tracking mode it was built with. The
 * task result is ignored, so TResult can be any type.
 */
package com.talrador.drive.android.app.service

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.talrador.drive.android.app.service.LocationService.TrackingMode

class TrackingModeSuccessListener<TResult>(private val mode: TrackingMode): OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult?) {
        Log.d("LocationServiceTRACK", "startLocationUpdates() - pending intent success")
        Log.d("LocationServiceTRACK", "startLocationUpdates() - mode: $mode")
        Log.d("LocationService", "Successfully started tracking location")
    }
}
