package com.talrador.drive.android.app.data.local

import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.ActiveTalradorMarker
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopTalradorMarker

/**
 * Builds the map markers the home map, the offer details and the full-screen map draw: the marker
 * is sized in dp, its drawable and z-index picked from its type, and its icon drawn from the view.
 */
class TalradorMarkerFactory {

    /** A marker of the driver's active route (or a tack-on offer's pickup and delivery). */
    fun createActiveMarker(
        latLng: LatLng,
        markerType: ActiveTalradorMarker.MarkerType,
        stopType: ActiveTalradorMarker.StopType,
        context: Context?,
        sizeDp: Float,
        view: View?
    ): ActiveTalradorMarker {
        val marker = ActiveTalradorMarker(latLng, 0, markerType, stopType, context).setDrawable()
        marker.setPixelSize(context, sizeDp)
        marker.setView(view)
        return marker
    }

    /** A stop marker of an offered consolidation; null without a position. */
    fun createStopMarker(
        consolidation: Consolidation?,
        latLng: LatLng?,
        view: View?,
        context: Context?,
        profileStore: ProfileStore,
        type: StopTalradorMarker.MarkerType,
        sizeDp: Float,
        stopType: StopTalradorMarker.StopType?
    ): StopTalradorMarker? {
        latLng ?: return null
        val marker = StopTalradorMarker(latLng, 0, profileStore, consolidation, type, stopType, context).setDrawable()
        marker.setPixelSize(context, sizeDp)
        marker.setView(view)
        return marker
    }
}
