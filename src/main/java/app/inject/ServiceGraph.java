package app.inject;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.talrador.drive.android.app.data.local.MapPosition;

/**
 * The location services the singleton graph hands out (GoogleApiClientFactory, ContextBoundFactory,
 * LocalDataSourceFactory): one instance each, since the graph wraps these providers in DoubleCheck.
 */
public final class ServiceGraph {
    /**
     * Built, not connected: the service that uses it connects it before asking for locations.
     */
    public final GoogleApiClient provideApiClient(Context context) {
        return new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
    }

    public final FusedLocationProviderClient provideLocationProvider(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Holds the last known map position; empty until a screen sets one.
     */
    public final MapPosition provideMapPosition() {
        return new MapPosition();
    }
}
