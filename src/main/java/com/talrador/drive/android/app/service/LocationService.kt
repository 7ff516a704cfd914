/*
 * Runs location tracking from an intent service: each start action picks a tracking mode, builds a
 * fused location request with that mode's priority, interval and displacement, and registers one
 * callback on the main looper. The callback stores the newest position, then onLocationReceived
 * filters by profile and mock provider, saves the last location, publishes it on RxBus and posts
 * it to the tracking web service. The registered callback lives in the companion object, so any
 * later intent can remove it. onCreate must run before any start action, because it assigns the
 * callback that startLocationUpdates registers.
 */
package com.talrador.drive.android.app.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.local.LocationStore
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.remote.model.TrackLocationBody
import com.talrador.drive.android.app.data.remote.service.TrackingWebService
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import dagger.android.DaggerIntentService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class LocationService : DaggerIntentService(TAG) {

    /**
     * Returns null, so the service cannot be bound and is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @Inject
    lateinit var googleApiClient: GoogleApiClient

    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var trackingWebService: TrackingWebService

    @Inject
    lateinit var locationStore: LocationStore

    /**
     * Holds the Disposable of the most recent upload and is overwritten on each received location.
     */
    private var locationSubscription: Disposable? = null

    /**
     * Assigned in onCreate and read by startLocationUpdates.
     */
    private lateinit var locationCallback: LocationCallback

    companion object {
        const val TAG = "LocationService"
        const val TRACK_TAG = "LocationServiceTRACK"
        /**
         * Shared by every instance of the service in the process, so a stop or restart handled by
         * a later instance still reaches the callback an earlier one registered.
         */
        private var registeredLocationCallback: LocationCallback? = null
        const val REQUEST_LOCATION_UPDATES = 1
        const val SMALLEST_DISPLACEMENT_FOR_ACTIVE_GIG_TRACKING = 50f
        const val SMALLEST_DISPLACEMENT_FOR_ROUTE_LEARNING = 100f
        const val FASTEST_INTERVAL_FOR_ACTIVE_GIG_TRACKING = 1000L
        /**
         * 3 * 60 * 1000 = 180000 ms, so passive updates arrive at most every three minutes.
         */
        const val FASTEST_INTERVAL_FOR_ROUTE_LEARNING = 3 * 60 * 1000L
        const val REGULAR_INTERVAL_FOR_ACTIVE_GIG_TRACKING = 60000L
        /**
         * 5 * 60 * 1000 = 300000 ms, the nominal passive interval of five minutes.
         */
        const val REGULAR_INTERVAL_FOR_ROUTE_LEARNING = 5 * 60 * 1000L

        const val ACTION_START_ROUTE_LEARNING_TRACKING = "LocationService.StartRouteLearningTracking"
        const val ACTION_START_ACTIVE_GIG_TRACKING = "LocationService.StartActiveGigTracking"
        const val ACTION_RESUME_ACTIVE_GIG_TRACKING = "LocationService.ResumeActiveGigTracking"
        const val ACTION_STOP_TRACKING = "LocationService.StopTracking"

        /**
         * Builds the explicit intent that onHandleIntent dispatches on; the action should be one
         * of the ACTION_ constants above, since any other value is ignored.
         */
        fun newIntent(context: Context, action: String): Intent {
            return Intent(context, LocationService::class.java)
                    .setAction(action)
        }
    }

    /**
     * The registered callbacks only log. connect() is asynchronous, so isConnected can still be
     * false right after this returns.
     */
    private fun connectGoogleApiClient() {
        googleApiClient.registerConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
            @SuppressLint("MissingPermission")
            override fun onConnected(bundle: Bundle?) {
                Log.d(TAG, "GoogleApiClient connected")
            }

            override fun onConnectionSuspended(i: Int) {
                Log.d(TAG, "API Client Connection Suspended")
            }
        })

        Log.d(TAG, "connecting to google API Client")
        googleApiClient.connect()
    }

    /**
     * Active mode uses high accuracy, a nominal 60 s interval and updates no faster than 1 s
     * apart, delivered only after at least 50 m of movement.
     */
    private fun createActiveLocationRequest(): LocationRequest {
        Log.d(TRACK_TAG, "creating location request for ACTIVE")
        return LocationRequest.create().setPriority(
                LocationRequest.PRIORITY_HIGH_ACCURACY
        ).setFastestInterval(
                FASTEST_INTERVAL_FOR_ACTIVE_GIG_TRACKING
        ).setInterval(
                REGULAR_INTERVAL_FOR_ACTIVE_GIG_TRACKING
        ).setSmallestDisplacement(
                SMALLEST_DISPLACEMENT_FOR_ACTIVE_GIG_TRACKING
        )
    }

    enum class TrackingMode { PASSIVE, ACTIVE }

    /**
     * Any mode other than PASSIVE gets the active request.
     */
    private fun createLocationRequest(trackingMode: TrackingMode): LocationRequest {
        return if (trackingMode == TrackingMode.PASSIVE) {
            createPassiveLocationRequest()
        } else {
            createActiveLocationRequest()
        }
    }

    /**
     * Passive mode sets no smallest displacement, so updates are gated only by the 3 and 5 minute
     * intervals.
     */
    private fun createPassiveLocationRequest(): LocationRequest {
        Log.d(TRACK_TAG, "creating location request for PASSIVE")
        return LocationRequest.create().setPriority(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        ).setFastestInterval(
                FASTEST_INTERVAL_FOR_ROUTE_LEARNING
        ).setInterval(REGULAR_INTERVAL_FOR_ROUTE_LEARNING)
    }

    /**
     * Drops the location when no profile is set (id 0). A mock-provider fix is rejected with a
     * FakeLocationDetected event unless allowFakeLocation is true.
     */
    private fun onLocationReceived(location: Location) {
        var profileId = preferenceStore.currentProfileId

        if (profileId == 0) return

        //If we are using a fake location, just ignore and send an event.
        if (location.isFromMockProvider && !preferenceStore.allowFakeLocation) {
            RxBus.publish(RxEvent.FakeLocationDetected())
            return
        } else {

            // The profile id is read and checked again before the upload body is built.
            profileId = preferenceStore.currentProfileId
            if (profileId == 0) return

            // The timestamp is the current epoch time in milliseconds as a string, and stopEta is
            // sent as a one-element list.
            val trackLocationBody = TrackLocationBody(
                    profileId,
                    DateTime.now().millis.toString(),
                    location.latitude,
                    location.longitude,
                    arrayListOf(),
                    arrayListOf(preferenceStore.stopEta))

            // The last location is saved before the upload starts, so it is kept even if the
            // request fails.
            preferenceStore.storeLastLocation(LatLng(location.latitude,
                    location.longitude))

            RxBus.publish(RxEvent.LocationReceived(BasicLocation(LatLng(location.latitude, location.longitude))))
            // The request runs on the io scheduler and its result is observed on the main thread;
            // both outcomes only log.
            locationSubscription = trackingWebService.trackLocation(
                    "https://tracking.example/track", trackLocationBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { onPassiveTrackingOk() },
                            ::onTrackingFailure)
        }
    }

    internal fun onTrackingFailure(error: Throwable) {
        Log.d(TRACK_TAG, "Error" + error.localizedMessage)
    }

    private fun onPassiveTrackingOk() {
        Log.d(TRACK_TAG, "PASSIVE OK")
    }

    /**
     * Removes any earlier registration first, so a start after an earlier start, such as passive
     * then active, replaces the request instead of adding a second callback.
     */
    private fun startLocationUpdates(trackingMode: TrackingMode) {
        stopLocationUpdates()
        // The request is made right away without waiting for the client to connect, because it
        // goes through fusedLocationClient.
        if (!googleApiClient.isConnected) {
            Log.d(TRACK_TAG, "startLocationUpdates() - connecting to API Client before start")
            connectGoogleApiClient()
        }

        val locationRequest = createLocationRequest(trackingMode)
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper())
        registeredLocationCallback = locationCallback
    }

    /**
     * The connection state only changes the log message; removal runs either way and does nothing
     * when no callback is registered.
     */
    private fun stopLocationUpdates() {
        if (googleApiClient.isConnected) {
            Log.d(TRACK_TAG, "stopping location updates")
        } else {
            Log.d(TRACK_TAG, "attempted to stop location updates but API Client not connected")
        }
        registeredLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        registeredLocationCallback = null
    }

    override fun onCreate() {
        super.onCreate()

        // Checks isConnecting as well, so a connect already in progress is not started twice.
        if (!googleApiClient.isConnected && !googleApiClient.isConnecting) {
            connectGoogleApiClient()
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Results without a last location are skipped.
                val location = locationResult.lastLocation ?: return
                // Keep the latest position in the location store
                locationStore.latLng = LatLng(location.latitude, location.longitude)
                onLocationReceived(location)
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or an unknown action does nothing; start and resume of active tracking
        // share the same mode.
        when (intent?.action) {
            ACTION_START_ROUTE_LEARNING_TRACKING -> {
                startLocationUpdates(TrackingMode.PASSIVE)
            }
            ACTION_START_ACTIVE_GIG_TRACKING, ACTION_RESUME_ACTIVE_GIG_TRACKING -> {
                startLocationUpdates(TrackingMode.ACTIVE)
            }
            ACTION_STOP_TRACKING -> {
                stopLocationUpdates()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The super call still queues the intent for onHandleIntent; only the return value is
        // replaced.
        super.onStartCommand(intent, flags, startId)
        //returning START_STICKY will restart your service immediately
        //after it is shutdown due to memory pressure.
        return Service.START_STICKY
    }
}
