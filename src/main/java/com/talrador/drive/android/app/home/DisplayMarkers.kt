package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.local.TalradorMarker
import org.joda.time.DateTime

suspend fun HomeFragment.displayMarkers(
    search: Boolean,
    mappedMarkers: HashMap<Int, ArrayList<TalradorMarker>>
)
{
    // A search records the refresh time and flags a pending refresh before waiting on the map.
    if (search) {
        hasPendingRefresh = true
        lastRefreshTime = DateTime.now()
    }
    // Nothing is drawn if the map is not ready.
    if (mapController == null) {
        return
    }
    // A search redraws even with no markers, centred on the driver. Otherwise, an empty result falls back to
    // markersByConsolidation.
    if (mappedMarkers.size > 0 || search) {
        if (search) locateMe(true)
        for (marker in mappedMarkers) {
            dropStartPins(marker.key)
            for (talradorMarker in marker.value) {
                storeMarker(talradorMarker, marker.key)
                mapMarkers.add(mapController?.addMarker(talradorMarker.markerOptions.title(marker.key.toString()))?.apply {
                    tag = TalradorMarker.MarkerType.AVAILABLE_START
                })
            }
        }
    } else {
        // No new markers: put the cached ones back on the map
        val hashMap = hashMapOf<Int, ArrayList<TalradorMarker>>()
        for (marker in markers) {
            val localList = arrayListOf<TalradorMarker>()
            for (localMarker in marker.value) {
                localList.add(localMarker)
                mapMarkers.add(mapController?.addMarker(localMarker.markerOptions.title(marker.key
                    .toString()))?.apply {
                    tag = TalradorMarker.MarkerType.AVAILABLE_START
                })
            }
            hashMap.put(marker.key, localList)
        }
        // Replaced by new lists that hold the same marker objects.
        markers = hashMap
    }
}

/** A start pin still on the map under [key] (the selected gig's or stack's) gives way to a new one. */
internal fun HomeFragment.dropStartPins(key: Int) =
    mapMarkers.filter { it?.markerId?.toInt() == key && it?.markerType == TalradorMarker.MarkerType.AVAILABLE_START }
        .forEach { it?.hide(); mapMarkers.remove(it) }
