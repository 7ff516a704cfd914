package com.talrador.drive.android.app.home

import com.google.android.gms.maps.model.Marker
import com.talrador.drive.android.app.data.local.TalradorMarker

/**
 * The map-marker members HomeFragment reads on a Google Maps [Marker]: the fragment stores the
 * marker's group id as its title and its [TalradorMarker.MarkerType] as its tag.
 */
internal val Marker.markerId: String? get() = title

internal val Marker.markerType: TalradorMarker.MarkerType? get() = tag as? TalradorMarker.MarkerType

/** Takes the marker off the map: the callers drop it from their lists, so it is never shown again. */
internal fun Marker.hide() {
    remove()
}
