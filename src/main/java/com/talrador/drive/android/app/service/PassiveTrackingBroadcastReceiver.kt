/*
 * Receives fused-location broadcasts, stores the newest fix and, during a gig, posts it to the
 * tracking web service. onReceive saves the last location to LocationStore before any gig check,
 * so the last-known position updates even with no gig. onLocationReceived drops the fix when no
 * gig id is set. For a mock fix it raises a fake-location event unless the user allowed mock
 * locations. Otherwise it sends the gig id and coordinates on an IO thread and logs the outcome on
 * the main thread.
 */
package com.talrador.drive.android.app.service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.local.LocationStore
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.remote.service.TrackingWebService
import com.talrador.drive.android.app.data.remote.model.TrackingRequest
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import dagger.android.DaggerBroadcastReceiver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PassiveTrackingBroadcastReceiver : DaggerBroadcastReceiver() {
  @Inject lateinit var trackingWebService: TrackingWebService
  @Inject lateinit var preferenceStore: PreferenceStore
  @Inject lateinit var locationStore: LocationStore
  private var disposable: Disposable? = null
  
  override fun onReceive(context: Context?, intent: Intent?) {
    super.onReceive(context, intent)
    // A null intent stops here before anything is stored.
    if (intent == null) return

    try {
      // A NullPointerException during extraction becomes null, so ?.let skips the whole
      // save-and-send path.
      LocationResult.extractResult(intent)
    }
    catch (e: NullPointerException) {
      null
    }
    ?.let {
      val location = it.lastLocation ?: return
      with(locationStore) {
        latLng = LatLng(location.latitude, location.longitude)
      }
      onLocationReceived(location)
    }
  }

  private fun onLocationReceived(location: Location) {
    when {
      // Gig id 0 means no current gig, so nothing is sent.
      preferenceStore.getCurrentGigId() == 0 -> return
      // Mock fixes are still saved to LocationStore above; this check only blocks the upload.
      location.isFromMockProvider && !preferenceStore.getUserMockLocationEnabled() -> {
        RxBus.publish(RxEvent.FakeLocationDetected())
        return
      }
    }

    // Each send replaces the reference held in disposable, and timestamps always go out as an
    // empty list.
    disposable = trackingWebService.track(
        "https://tracking.example/track",
        TrackingRequest(
            gigId = preferenceStore.getCurrentGigId(),
            lat = location.latitude,
            lon = location.longitude,
            timestamps = arrayListOf()
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              onTrackingSuccess()
            },
            {
              onTrackingFailure(it)
            }
        )

  }

  private fun onTrackingSuccess() {
    Log.d("LocationServiceTRACK", "PASSIVE OK")
  }

  private fun onTrackingFailure(error: Throwable) {
    Log.d("LocationServiceTRACK", "Error${error.localizedMessage}")
  }
}
