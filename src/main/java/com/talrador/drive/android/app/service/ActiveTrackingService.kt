/*
 * A started, unbound service that turns location fixes into tracking posts. onStartCommand goes
 * foreground with the route notification and then requests fused location updates once. Fixes
 * arrive on the main looper through locationCallback, which passes the newest one to
 * onLocationReceived. That method stores the position, drops mock fixes unless they are allowed,
 * skips drivers without a profile, and posts the rest through trackingApi. onDestroy reverses
 * these steps in turn.
 */
package com.talrador.drive.android.app.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import com.talrador.drive.android.app.data.remote.model.TrackLocationBody
import api.TalradorApi as WebService
import api.TrackLocationApi
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Foreground location tracking while the driver has a route. HomeFragment starts it when the map
 * centres on the route; HomeActivity stops it on logout. Each fix is kept in the location store
 * and posted to the tracking service with the route's gig ids and the current stop ETA.
 */
@AndroidEntryPoint
class ActiveTrackingService : HiltInjectedService() {

    @Inject
    lateinit var trackingApi: TrackLocationApi

    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var talradorNotificationManager: TalradorNotificationManager

    @Inject
    lateinit var routeStore: RouteStore

    @Inject
    lateinit var preferenceStore: PreferenceStore

    /**
     * This client is connected only when it is neither connected nor connecting; the fused client
     * is obtained separately.
     */
    @Inject
    lateinit var googleApiClient: GoogleApiClient

    @Inject
    lateinit var locationStore: MapPosition

    /**
     * Null until startLocationUpdates runs and null again after onDestroy. While it is set,
     * further start commands do not register the callback a second time.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Holds only the latest post's subscription, because each fix overwrites it; onDestroy
     * disposes just that one.
     */
    private var trackingDisposable: Disposable? = null

    /**
     * A single callback object is kept so that onDestroy can unregister the same instance. Of each
     * batch only lastLocation is used, and a batch without one is ignored.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation ?: return
            onLocationReceived(location)
        }
    }

    companion object {
        const val TAG = "ActiveTrackingService"
        const val TRACKING_URL = "https://tracking.example/track"
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The ongoing notification is built from the driver's route: without a route there is
        // nothing to track, so the service stops again.
        val notification = talradorNotificationManager.buildActiveNotification(this)
        // START_NOT_STICKY asks the system not to recreate the service after it stops here.
        if (notification == null) {
            Log.d(TAG, "No active route, not tracking")
            stopSelf(startId)
            return Service.START_NOT_STICKY
        }
        // The service goes foreground before it requests locations, under the shared
        // ongoing-notification id.
        startForeground(TalradorNotificationManager.ONGOING_NOTIFICATION_ID, notification)
        startLocationUpdates()
        // START_STICKY lets the system recreate the service after it is killed, and that new start
        // checks for a route again.
        return Service.START_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (fusedLocationClient != null) return
        if (!googleApiClient.isConnected && !googleApiClient.isConnecting) {
            googleApiClient.connect()
        }
        val client = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient = client
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(LocationService.FASTEST_INTERVAL_FOR_ACTIVE_GIG_TRACKING)
            .setInterval(LocationService.REGULAR_INTERVAL_FOR_ACTIVE_GIG_TRACKING)
            .setSmallestDisplacement(LocationService.SMALLEST_DISPLACEMENT_FOR_ACTIVE_GIG_TRACKING)
        // Callbacks run on the main thread, so onLocationReceived and its preference writes run
        // there too.
        client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    internal fun onLocationReceived(location: Location) {
        locationStore.position = LatLng(location.latitude, location.longitude)

        // The position is already stored by this point, so even a mock fix updates the location
        // store. Such a fix only publishes the event and is never posted.
        if (location.isFromMockProvider && !preferenceStore.allowFakeLocation) {
            RxBus.publish(RxEvent.FakeLocationDetected())
            return
        }

        val profileId = preferenceStore.currentProfileId
        // A profile id of 0 means no profile: no last location is stored and nothing is posted.
        if (profileId == 0) return

        // Without a stored route the body carries an empty gig list, not null.
        val gigIds = preferenceStore.getDriverRoute()?.gigIds ?: emptyList()
        // The time is sent as epoch milliseconds in a string, for example 1700000000000, and the
        // stop ETA as a one-element list.
        val trackLocationBody = TrackLocationBody(
            profileId,
            DateTime.now().millis.toString(),
            location.latitude,
            location.longitude,
            gigIds,
            arrayListOf(preferenceStore.stopEta)
        )
        preferenceStore.storeLastLocation(LatLng(location.latitude, location.longitude))

        // Each fix starts a new post without cancelling the previous one. Success and failure are
        // only logged, with no retry.
        trackingDisposable = trackingApi.postLocation(TRACKING_URL, trackLocationBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Log.d(LocationService.TRACK_TAG, "ACTIVE OK") },
                { error -> Log.d(LocationService.TRACK_TAG, "Error" + error.localizedMessage) }
            )
    }

    override fun onDestroy() {
        // Updates stop first, so no new fix can start a post after the dispose below.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        fusedLocationClient = null
        trackingDisposable?.dispose()
        // STOP_FOREGROUND_REMOVE also clears the ongoing notification.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}
