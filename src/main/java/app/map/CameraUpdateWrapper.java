package app.map;

/**
 * A wrapper for a camera update handed to the map delegate.
 */
public final class CameraUpdateWrapper {
    /**
     * Public and final; GoogleMap hands this object straight to its delegate.
     */
    public final com.google.android.libraries.navigation.internal.lg.l_2 cameraUpdate;

    public CameraUpdateWrapper(com.google.android.libraries.navigation.internal.lg.l_2 cameraUpdate) {
        this.cameraUpdate = cameraUpdate;
    }
}
