/*
 * Stand-in for the navigation SDK's Waypoint: a destination given by latitude and longitude.
 */
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

public final class Waypoint {
    private final LatLng position;

    private Waypoint(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Thrown by {@link Builder#build()} when the waypoint has no usable place. */
    public static class UnsupportedPlaceIdException extends Exception {
        public UnsupportedPlaceIdException(String message) {
            super(message);
        }
    }

    public static final class Builder {
        private LatLng latLng;

        public Builder setLatLng(double latitude, double longitude) {
            latLng = new LatLng(latitude, longitude);
            return this;
        }

        public Waypoint build() throws UnsupportedPlaceIdException {
            if (latLng == null) throw new UnsupportedPlaceIdException("No position set");
            return new Waypoint(latLng);
        }
    }
}
