/*
 * Builds a map marker for a route stop whose look depends on two inputs, the marker state and the
 * kind of stop. setDrawable sets the draw order from the state. setView styles a supplied layout,
 * taking the container tint from getMarkerColor, the icon drawable from getMarkerIcon and the icon
 * tint from getIconColor. Both return this, so calls can be chained after construction. Styling
 * happens only when a Context was given.
 */
package com.talrador.drive.android.app.data.model

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.TalradorMarker

class ActiveTalradorMarker(
    latLng: LatLng,
    count:Int,
    val markerType: MarkerType,
    private val stopType: StopType,
    val context: Context?
) : TalradorMarker(latLng,count) {
    enum class MarkerType
    {
        AVAILABLE,
        ACTIVE,
        COMPLETED,
        UNAVAILABLE,
        UNSTARTED,
        RETURN,
        POTO
    }
    enum class StopType
    {
        PICKUP,
        DELIVERY,
        POTO_PICKUP,
        POTO_DELIVERY
    }
    /**
     * A higher zIndex draws above lower ones, so COMPLETED (5) sits below UNAVAILABLE and RETURN
     * (6), then ACTIVE (7), then POTO, AVAILABLE and UNSTARTED (7.5, via the else branch).
     */
    fun setDrawable(): ActiveTalradorMarker {
        when(markerType)
        {
            MarkerType.ACTIVE ->
            {
                markerOptions.zIndex(7f)
            }
            MarkerType.COMPLETED ->
            {
                markerOptions.zIndex(5f)
            }

            MarkerType.UNAVAILABLE ->
            {
                markerOptions.zIndex(6f)
            }
            MarkerType.POTO ->
            {
                markerOptions.zIndex(7.5f)
            }
            MarkerType.RETURN ->
            {
                markerOptions.zIndex(6f)
            }
            else ->
            {
                markerOptions.zIndex(7.5f)
            }

        }
        drawableId = 0
        return this
    }

    /**
     * This when and the one in getMarkerColor cover every MarkerType without an else, so adding an
     * enum value forces a new branch in both.
     */
    private fun getIconColor():Int
    {
        return when(markerType)
        {
            MarkerType.ACTIVE -> R.color.white
            MarkerType.COMPLETED -> R.color.green500
            MarkerType.UNSTARTED -> R.color.white
            MarkerType.UNAVAILABLE -> R.color.grey500
            MarkerType.RETURN -> R.color.grey500
            MarkerType.POTO -> R.color.white
            MarkerType.AVAILABLE -> R.color.orange500
        }
    }

    private fun getMarkerColor():Int
    {
        return when(markerType)
        {
            MarkerType.ACTIVE -> R.color.orange500
            MarkerType.COMPLETED -> R.color.green700
            MarkerType.UNSTARTED -> R.color.orange500
            MarkerType.UNAVAILABLE -> R.color.grey_fill
            MarkerType.RETURN -> R.color.grey_fill
            MarkerType.POTO -> R.color.red500
            MarkerType.AVAILABLE -> R.color.white
        }
    }

    /**
     * The order of checks sets precedence: COMPLETED wins over any stop type, then the two POTO
     * stop types, then PICKUP, and the remaining DELIVERY gets the active or plain icon. For
     * example, COMPLETED with POTO_PICKUP gives ic_check, and UNSTARTED with DELIVERY gives
     * notification.
     */
    private fun getMarkerIcon():Int
    {
        if(markerType == MarkerType.COMPLETED)
        {
            return R.drawable.ic_check

        }

        if(stopType == StopType.POTO_PICKUP)
        {
            return R.drawable.ic_launcher_foreground
        }

        if(stopType == StopType.POTO_DELIVERY)
        {
            return R.drawable.notification
        }

        if(stopType == StopType.PICKUP)
        {
            if(markerType == MarkerType.ACTIVE) return R.drawable.ic_pickup_active
            return R.drawable.ic_launcher_foreground
        }



        if(markerType == MarkerType.ACTIVE)
            return R.drawable.ic_delivery_active

        return R.drawable.notification
    }

    /**
     * The view lookups use safe calls, so a view lacking map_marker_container or
     * waypoint_icon_image leaves that part unstyled without throwing.
     */
    override fun setView(view: View?): TalradorMarker {
        markerView = view
        val iconColor = getIconColor()
        val markerColor = getMarkerColor()
        val markerIcon = getMarkerIcon()


        val linearLayout = markerView?.findViewById<View>(R.id.map_marker_container)

        val icon = linearLayout?.findViewById<ImageView>(R.id.waypoint_icon_image)
        // Without a Context nothing is tinted, but the view is still stored and this is returned.
        if(context != null) {
            linearLayout?.backgroundTintList = ContextCompat.getColorStateList(context, markerColor)
            icon?.background = ContextCompat.getDrawable(context,markerIcon)
            icon?.backgroundTintList = ContextCompat.getColorStateList(context,iconColor)

        }


        return this
    }



}
