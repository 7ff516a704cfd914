/*
 * Immutable value holder for a consolidation id, a float distance, an integer bearing and a
 * latitude/longitude pair. equals, hashCode and toString all cover the same five fields, so
 * instances can serve as map keys or set members.
 */
package com.talrador.drive.android.app.data.local;

public final class MapConsolidation {
    private final int consolidationId;
    private final float distance;
    private final int bearing;
    private final double latitude;
    private final double longitude;

    public MapConsolidation(int consolidationId, float distance, int bearing, double latitude, double longitude) {
        this.consolidationId = consolidationId;
        this.distance = distance;
        this.bearing = bearing;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final int getBearing() {
        return this.bearing;
    }

    public final int getConsolidationId() {
        return consolidationId;
    }

    public final float getDistance() {
        return distance;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison asymmetric.
        if (!(o instanceof MapConsolidation)) return false;

        MapConsolidation that = (MapConsolidation) o;

        if (consolidationId != that.consolidationId) return false;
        // Float.compare and Double.compare treat NaN as equal to NaN and 0.0 as different from
        // -0.0. This matches the bit-based hash codes below, so equal objects always hash alike.
        if (Float.compare(distance, that.distance) != 0) return false;
        if (bearing != that.bearing) return false;
        if (Double.compare(latitude, that.latitude) != 0) return false;
        return Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        result = consolidationId;
        // Worked example: id 1, distance 0, bearing 2, latitude 0 and longitude 0 give 1, then 31,
        // 963, 29853 and finally 925443; for larger inputs int overflow wraps silently.
        result = 31 * result + Float.hashCode(distance);
        result = 31 * result + bearing;
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        return result;
    }

    @Override
    public String toString() {
        return "MapConsolidation(" +
                "consolidationId=" + consolidationId +
                ", distance=" + distance +
                ", bearing=" + bearing +
                ", latitude=" + latitude +
                ", longitude=" + longitude + ")";
    }
}
