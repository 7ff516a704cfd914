/*
 * Stand-in for the navigation SDK's Navigator (a device-side SDK, not served here). It keeps the
 * destination, the guidance and audio state the app set. Routing has no map data: a route is the
 * straight line from the device's last known location (LocationManager) to the destination, and time
 * is that distance at an average speed for the travel mode.
 */
package com.google.android.libraries.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

public class Navigator {
    public enum RouteStatus {
        OK,
        NO_ROUTE_FOUND,
        NETWORK_ERROR,
        QUOTA_CHECK_FAILED,
        ROUTE_CANCELED,
        LOCATION_DISABLED,
        LOCATION_UNKNOWN,
        WAYPOINT_ERROR
    }

    public @interface AudioGuidance {
        int SILENT = 0;
        int VOICE_ALERTS_ONLY = 1;
        int VOICE_ALERTS_AND_GUIDANCE = 2;
    }

    /** Average speeds in m/s, indexed by RoutingOptions.TravelMode. */
    private static final double[] SPEEDS = {11.1, 4.2, 1.4, 9.7};

    private final Context context;
    private LatLng destination;
    private int travelMode = RoutingOptions.TravelMode.DRIVING;
    private boolean guidanceRunning;
    private int audioGuidance = AudioGuidance.VOICE_ALERTS_AND_GUIDANCE;
    private ListenableResultFuture<RouteStatus> pending;

    Navigator(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized ListenableResultFuture<RouteStatus> setDestination(Waypoint waypoint, RoutingOptions options) {
        if (pending != null) pending.complete(RouteStatus.ROUTE_CANCELED);
        ListenableResultFuture<RouteStatus> future = new ListenableResultFuture<>();
        pending = future;
        guidanceRunning = false;
        travelMode = options == null ? RoutingOptions.TravelMode.DRIVING : options.getTravelMode();
        if (waypoint == null) {
            destination = null;
            future.complete(RouteStatus.WAYPOINT_ERROR);
        } else if (lastLocation() == null) {
            destination = null;
            future.complete(RouteStatus.LOCATION_UNKNOWN);
        } else {
            destination = waypoint.getPosition();
            future.complete(RouteStatus.OK);
        }
        return future;
    }

    public synchronized void clearDestinations() {
        if (pending != null) pending.complete(RouteStatus.ROUTE_CANCELED);
        pending = null;
        destination = null;
        guidanceRunning = false;
    }

    public synchronized boolean startGuidance() {
        guidanceRunning = destination != null;
        return guidanceRunning;
    }

    public synchronized void stopGuidance() {
        guidanceRunning = false;
    }

    public synchronized boolean isGuidanceRunning() {
        return guidanceRunning;
    }

    public synchronized void setAudioGuidance(@AudioGuidance int guidance) {
        audioGuidance = guidance;
    }

    public synchronized int getAudioGuidance() {
        return audioGuidance;
    }

    /** Time and distance from the last known location to the destination; zero when there is none. */
    public synchronized TimeAndDistance getCurrentTimeAndDistance() {
        Location from = lastLocation();
        if (destination == null || from == null) return new TimeAndDistance(0, 0, 0);
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), destination.latitude, destination.longitude, result);
        int meters = Math.round(result[0]);
        double speed = SPEEDS[travelMode >= 0 && travelMode < SPEEDS.length ? travelMode : 0];
        return new TimeAndDistance((int) Math.round(meters / speed), meters, 0);
    }

    @SuppressLint("MissingPermission")
    private Location lastLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
