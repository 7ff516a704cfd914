/*
 * Stand-in for the navigation SDK's RoutingOptions: the travel mode the app asks for.
 */
package com.google.android.libraries.navigation;

public class RoutingOptions {
    private int travelMode = TravelMode.DRIVING;

    public @interface TravelMode {
        int DRIVING = 0;
        int CYCLING = 1;
        int WALKING = 2;
        int TWO_WHEELER = 3;
    }

    public RoutingOptions travelMode(@TravelMode int travelMode) {
        this.travelMode = travelMode;
        return this;
    }

    public int getTravelMode() {
        return travelMode;
    }
}
