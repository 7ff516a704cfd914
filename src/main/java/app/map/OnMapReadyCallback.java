package app.map;

/**
 * Interface definition for a callback to be invoked when the map is ready to be used.
 */
public interface OnMapReadyCallback {

    /**
     * Called when the map is ready to be used.
     *
     * @param map the map that is ready.
     */
    void onMapReady(GoogleMap map);
}
