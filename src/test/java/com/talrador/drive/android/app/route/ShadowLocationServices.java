package com.talrador.drive.android.app.route;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Proxy;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for Google Play services' location-settings check on the test phone, which has no
 * Play services to answer it: the check reads the phone's own location providers (the test sets
 * them through LocationManager) and succeeds when GPS or network location is on, else fails as
 * the service does when the settings can't be met; the fused location client gives the phone's
 * own last fix and hands each fix given to {@link #moveTo} to the callbacks of its update requests; geofencing reports each registered zone the phone enters (its last fix when the
 * zone is added with an initial ENTER trigger, then each fix given to {@link #moveTo}) to the
 * zone's PendingIntent, with the extras Play services puts in.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static SettingsClient getSettingsClient(android.app.Activity activity) {
        return new DeviceSettings(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new DeviceSettings(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fusedClient(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
        return fusedClient(activity);
    }

    /**
     * The fused location client over the phone's own last fix (the test places the phone through
     * LocationManager): the last location is the newest fix of any provider; update requests with a
     * callback are kept until removed; the client's other calls complete with no result.
     */
    private static FusedLocationProviderClient fusedClient(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) {
                        Location last = null;
                        for (String provider : locationManager.getAllProviders()) {
                            Location fix = locationManager.getLastKnownLocation(provider);
                            if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                                last = fix;
                            }
                        }
                        return Tasks.forResult(last);
                    }
                    if (method.getName().equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback) {
                        updates.add(new Update((LocationRequest) args[0], (LocationCallback) args[1], (Looper) args[2]));
                    } else if (method.getName().equals("removeLocationUpdates") && args[0] instanceof LocationCallback) {
                        updates.removeIf(update -> update.callback == args[0]);
                    }
                    return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
                });
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(android.app.Activity activity) {
        return geofencing(activity);
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return geofencing(context);
    }

    /** The zones registered on the test phone (for the test's run). */
    private static final List<Zone> zones = new ArrayList<>();

    /** The fused-location update requests with a callback on the test phone (for the test's run). */
    private static final List<Update> updates = new CopyOnWriteArrayList<>();

    private static final class Update {
        final LocationRequest request;
        final LocationCallback callback;
        final Looper looper;

        Update(LocationRequest request, LocationCallback callback, Looper looper) {
            this.request = request;
            this.callback = callback;
            this.looper = looper;
        }
    }

    /** The update requests the fused location client holds. */
    public static List<LocationRequest> locationRequests() {
        List<LocationRequest> requests = new ArrayList<>();
        for (Update update : updates) {
            requests.add(update.request);
        }
        return requests;
    }

    @Resetter
    public static void reset() {
        zones.clear();
        updates.clear();
    }

    private static GeofencingClient geofencing(Context context) {
        Context app = context.getApplicationContext();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        return (GeofencingClient) Proxy.newProxyInstance(GeofencingClient.class.getClassLoader(),
                new Class<?>[] {GeofencingClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addGeofences")) {
                        GeofencingRequest request = (GeofencingRequest) args[0];
                        Location last = null;
                        for (String provider : locationManager.getAllProviders()) {
                            Location fix = locationManager.getLastKnownLocation(provider);
                            if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                                last = fix;
                            }
                        }
                        for (Geofence geofence : request.getGeofences()) {
                            Zone zone = new Zone(app, geofence, (PendingIntent) args[1]);
                            zones.add(zone);
                            if ((request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0 && last != null) {
                                zone.moveTo(last);
                            }
                        }
                    } else if (method.getName().equals("removeGeofences")) {
                        zones.removeIf(zone -> args[0].equals(zone.intent) || (args[0] instanceof List
                                && ((List<?>) args[0]).contains(zone.geofence.getRequestId())));
                    }
                    return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
                });
    }

    /** The phone moves to {@code fix}: each update request's callback gets it, each registered zone it enters from outside is reported. */
    public static void moveTo(Location fix) {
        for (Update update : updates) {
            new Handler(update.looper).post(() -> update.callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
        }
        for (Zone zone : new ArrayList<>(zones)) {
            zone.moveTo(fix);
        }
    }

    private static final class Zone {
        final Context context;
        final Geofence geofence;
        final PendingIntent intent;
        boolean inside;

        Zone(Context context, Geofence geofence, PendingIntent intent) {
            this.context = context;
            this.geofence = geofence;
            this.intent = intent;
        }

        void moveTo(Location fix) {
            float[] meters = new float[1];
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), geofence.getLatitude(), geofence.getLongitude(), meters);
            boolean entered = meters[0] <= geofence.getRadius() && !inside;
            inside = meters[0] <= geofence.getRadius();
            if (entered && (geofence.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                Parcel parcel = Parcel.obtain();
                ((Parcelable) geofence).writeToParcel(parcel, 0);
                ArrayList<byte[]> hit = new ArrayList<>();
                hit.add(parcel.marshall());
                parcel.recycle();
                try {
                    intent.send(context, 0, new Intent()
                            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                            .putExtra("com.google.android.location.intent.extra.geofence_list", hit)
                            .putExtra("com.google.android.location.intent.extra.triggering_location", fix));
                } catch (PendingIntent.CanceledException e) {
                    zones.remove(this);
                }
            }
        }
    }

    private static final class DeviceSettings implements SettingsClient {
        private final LocationManager locationManager;

        DeviceSettings(Context context) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps && !network) {
                return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "location is off")));
            }
            LocationSettingsStates states = new LocationSettingsStates(gps, network, false, true, true, false);
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
        }

        @Override
        public Task<Boolean> isGoogleLocationAccuracyEnabled() {
            return Tasks.forResult(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException("no Play services API on the test phone");
        }
    }
}
