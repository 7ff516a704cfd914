package com.talrador.drive.android.app.data.local

import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.ActiveTalradorMarker
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopTalradorMarker

/**
 * Builds the map pins the screens place: the stops of an offered consolidation and the stops of
 * the active route. Each pin gets its drawable picked first (the view reads it), then its marker
 * view styled, then its size in pixels, so its bitmap can be drawn straight away.
 */
class TalradorMarkerFactory {

    fun createStopMarker(
        consolidation: Consolidation?,
        latLng: LatLng,
        view: View?,
        context: Context?,
        profileStore: ProfileStore,
        type: StopTalradorMarker.MarkerType,
        sizeDp: Float,
        stopType: StopTalradorMarker.StopType?
    ): StopTalradorMarker? {
        val marker = StopTalradorMarker(latLng, 1, profileStore, consolidation, type, stopType, context)
            .setDrawable()
        marker.setView(view)
        marker.setPixelSize(context, sizeDp)
        return marker
    }

    fun createActiveMarker(
        latLng: LatLng,
        markerType: ActiveTalradorMarker.MarkerType,
        stopType: ActiveTalradorMarker.StopType,
        context: Context?,
        sizeDp: Float,
        view: View?
    ): TalradorMarker =
        ActiveTalradorMarker(latLng, 1, markerType, stopType, context)
            .setDrawable()
            .setView(view)
            .setPixelSize(context, sizeDp)
}
