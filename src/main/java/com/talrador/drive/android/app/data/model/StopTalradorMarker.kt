/*
 * Builds a map marker for a stop. Its background drawable and z-index depend on the marker type
 * and on whether ProfileStore reports a pending offer for its consolidation. A supplied marker
 * view then gets that background plus either a start/end label or a pickup/delivery icon.
 * setDrawable must run before setView, because setView applies the drawableId that setDrawable
 * assigns. Both return the marker, so the two calls can be chained.
 */
package com.talrador.drive.android.app.data.model

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorMarker

class StopTalradorMarker : TalradorMarker {
    enum class MarkerType {
        START, END, SECONDARY
    }

    enum class StopType {
        PICKUP, DELIVERY
    }

    enum class ConsolidationType {
        AVAILABLE, PENDING
    }

    var stopType: StopType?
    var markerType: MarkerType
    var consolidationType: ConsolidationType = ConsolidationType.AVAILABLE
    var consolidation: Consolidation?
    val profileStore: ProfileStore
    val context: Context?

    constructor(
        latLng: LatLng,
        count: Int,
        profileStore: ProfileStore,
        consolidation: Consolidation?,
        markerType: MarkerType,
        stopType: StopType?,
        context: Context?
    ) : super(latLng, count) {
        this.profileStore = profileStore
        this.consolidation = consolidation
        this.markerType = markerType
        this.stopType = stopType
        this.context = context
    }

    /**
     * A null consolidation counts as AVAILABLE; otherwise the consolidation id is checked against
     * ProfileStore. This runs on every setDrawable call, so the drawable reflects the store's
     * current state.
     */
    private fun updateConsolidationType() {
        consolidationType = consolidation?.let {
            if (profileStore.hasPendingOffer(it.id)) ConsolidationType.PENDING else ConsolidationType.AVAILABLE
        } ?: run {
            ConsolidationType.AVAILABLE
        }
    }

    fun setDrawable(): StopTalradorMarker {
        // This default is always replaced below, because every branch sets its own z-index. START
        // at 8.1 draws above END and SECONDARY at 4.
        markerOptions.zIndex(8f)
        updateConsolidationType()
        var drawable = 0
        when (markerType) {
            MarkerType.START -> {
                markerOptions.zIndex(8.1f)
                drawable = getMarkerDrawable()
            }
            MarkerType.END -> {
                markerOptions.zIndex(4f)
                drawable = getMarkerDrawable()
            }
            MarkerType.SECONDARY -> {
                markerOptions.zIndex(4f)
                drawable = getSecondaryMarkerDrawable()
            }
        }
        drawableId = drawable

        return this
    }

    private fun getMarkerDrawable(): Int {
        return when (consolidationType) {
            ConsolidationType.PENDING -> R.drawable.ic_pending_marker_primary
            ConsolidationType.AVAILABLE -> R.drawable.ic_available_marker_primary
        }
    }

    @DrawableRes
    private fun getMarkerIcon(): Int = when (stopType) {
        StopType.PICKUP -> R.drawable.ic_icons_store
        StopType.DELIVERY -> R.drawable.ic_icons_dropoff
        else -> 0
    }

    private fun getSecondaryMarkerDrawable(): Int {
        return when (consolidationType) {
            ConsolidationType.PENDING -> R.drawable.ic_pending_marker_secondary
            ConsolidationType.AVAILABLE -> R.drawable.ic_available_marker_secondary
        }
    }

    /**
     * The parameter named context is the marker view itself. Labels take their strings from that
     * view's context, while the icon uses the constructor's context field.
     */
    override fun setView(context: View?): TalradorMarker {
        markerView = context
        val view = markerView?.findViewById<View>(R.id.ivMarker)
        val drawable = getMarkerIcon()
        view?.setBackgroundResource(drawableId)
        if (markerType == MarkerType.START) {
            val tvStart = markerView?.findViewById<TextView>(R.id.tvLabel)
            tvStart?.let {
                it.text = context?.context?.getString(R.string.marker_start)
            }
        } else if (markerType == MarkerType.END) {
            val tvEnd = markerView?.findViewById<TextView>(R.id.tvLabel)
            tvEnd?.let {
                it.text = context?.context?.getString(R.string.marker_end)
            }
        } else {
            // The icon is looked up inside the ivMarker view. It is shown only when the
            // constructor got a context and stopType gave a nonzero id; otherwise its visibility
            // stays as the layout set it.
            val ivMarkerIcon = view?.findViewById<ImageView>(R.id.ivMarkerIcon)
            if (this.context != null && drawable != 0) {
                ivMarkerIcon?.visibility = View.VISIBLE
                ivMarkerIcon?.background = ContextCompat.getDrawable(
                    this.context,
                    drawable
                )
            }
        }
        return this
    }

}
