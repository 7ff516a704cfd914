/*
 * Builds map markers from locations and model data and returns each as a TalradorMarker, always
 * through setDrawable and then setView, with setPixelSize in between on every path except the
 * placeholder. Active and stop markers pass a fixed 0 as their second constructor argument and
 * take a vertical anchor for sizing. Consolidation markers choose between a stack, a located
 * consolidation and a placeholder, checked in that order. Stop markers are only built when a stop
 * position is given.
 */
package com.talrador.drive.android.app.data.local

import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.ActiveTalradorMarker
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.Stack
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import kotlin.math.ceil

class MarkerFactory {
    fun createActiveMarker(
        latLng: LatLng,
        markerType: ActiveTalradorMarker.MarkerType,
        stopType: ActiveTalradorMarker.StopType,
        context: Context?,
        anchorY: Float,
        markerView: View?
    ): TalradorMarker = ActiveTalradorMarker(latLng, 0, markerType, stopType, context)
        .setDrawable()
        .setPixelSize(context, anchorY)
        .setView(markerView)

    fun createConsolidationMarker(
        consolidation: Consolidation?,
        stack: Stack?,
        markerView: View?,
        context: Context?,
        profileStore: DriverDataCache
    ): TalradorMarker {
        // A non-null stack wins even when a consolidation is also passed, so the consolidation is
        // then ignored.
        return if (stack != null) {
            StackTalradorMarker(
                stack.location.toLatLng(),
                stack.consolidationIds,
                profileStore
            ).setDrawable().setPixelSize(context).setView(markerView)
        } else if (consolidation != null && consolidation.location != null) {
            // The distance is rounded up to a whole number, so 2.3 becomes 3 and a null distance
            // becomes 0. A null bearing becomes 0f.
            GigTalradorMarker(
                (consolidation.location as BasicLocation).toLatLng(),
                ceil((consolidation.distance ?: 0).toDouble()).toInt(),
                consolidation.bearing?.toFloat() ?: 0f,
                consolidation,
                profileStore
            ).setDrawable().setPixelSize(context).setView(markerView)
        } else {
            // Placeholder marker when neither a stack nor a located consolidation is given
            StackTalradorMarker(
                LatLng(0.0, 0.0),
                arrayListOf(1),
                profileStore
            ).setDrawable().setView(markerView)
        }
    }

    fun createStopMarker(
        consolidation: Consolidation?,
        stopLatLng: LatLng?,
        markerView: View?,
        context: Context?,
        profileStore: DriverDataCache,
        markerType: StopTalradorMarker.MarkerType,
        anchorY: Float,
        stopType: StopTalradorMarker.StopType? = null
    ): TalradorMarker? {
        // Without a stop position no marker is created and null is returned, so callers must
        // handle absence. A null consolidation or stopType is passed through unchanged.
        return if (stopLatLng != null) {
            StopTalradorMarker(
                stopLatLng,
                0,
                profileStore,
                consolidation,
                markerType,
                stopType,
                context
            ).setDrawable().setPixelSize(context, anchorY).setView(markerView)
        } else {
            null
        }
    }
}
