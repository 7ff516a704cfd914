/*
 * Builds the map marker for a gig pickup. setDrawable picks an icon from the gig's bearing and
 * from whether the profile store reports a pending offer for its consolidation. setView applies
 * that icon and the matching text colors to an inflated marker view and fills in the distance
 * label. setDrawable must run first, since setView reads the drawableId it stores, and both return
 * the marker so calls can be chained.
 */
package com.talrador.drive.android.app.data.model

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorMarker
import geo.BearingMath

class GigTalradorMarker(latLng: LatLng, distance: Int, var bearing: Float, var consolidation: Consolidation?, val profileStore: ProfileStore): TalradorMarker(latLng, distance) {
    fun setDrawable(): GigTalradorMarker {
        val angle = BearingMath.angle(bearing)
        // A null consolidation queries id 0. The result picks both the _newer icon variant and the
        // white text color in setColors.
        isRead = profileStore.hasPendingOffer(consolidation?.id ?: 0)
        markerOptions.zIndex(8.0f)
        // Pick the icon pointing towards the bearing, in the read or unread variant
        drawableId = when(angle) {
            in 30..60 -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_quickly_newer
                false -> R.drawable.talrador_icon_gig_pickup_quickly
            }
            in 60..120 -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_pulling_to_right_newer
                false -> R.drawable.talrador_icon_gig_pickup_pulling_to_right
            }
            in 120..150 -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_slowly_pulling_to_right_newer
                false -> R.drawable.talrador_icon_gig_pickup_slowly_pulling_to_right
            }
            in 150..210 -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_slowly_newer
                false -> R.drawable.talrador_icon_gig_pickup_slowly
            }
            in 210..240 -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_slowly_pulling_to_left_newer
                false -> R.drawable.talrador_icon_gig_pickup_slowly_pulling_to_left
            }
            in 240..300 -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_pulling_to_left_newer
                false -> R.drawable.talrador_icon_gig_pickup_pulling_to_left
            }
            in 300..330 -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_quickly_to_left_newer
                false -> R.drawable.talrador_icon_gig_pickup_quickly_to_left
            }
            else -> when(isRead) {
                true -> R.drawable.talrador_icon_gig_pickup_newer
                false -> R.drawable.talrador_icon_gig_pickup
            }
        }
        return this
    }

    override fun setView(view: View?): GigTalradorMarker {
        markerView = view
        val rl = markerView?.findViewById<RelativeLayout>(R.id.image_background)
        rl?.setBackgroundResource(drawableId)
        setColors(rl)
        val distances = markerView?.findViewById<TextView>(R.id.distance)
        // Values above 999 show the label 1k and make the question mark visible: 1500 gives 1k
        // with it shown, while 42 gives 42 with it gone.
        distances?.text = if (value > 999) "1k" else value.toString()
        val sizeVisibility = if(value > 999) View.VISIBLE else View.GONE
        val qMarkView = markerView?.findViewById<TextView>(R.id.question_mark_textView)
        qMarkView?.visibility = sizeVisibility
        return this
    }

    private fun setColors(rl: RelativeLayout?) {
        rl?.let {
            val context = it.context
            // These views are looked up inside image_background, not the whole marker view, so
            // they must be its descendants.
            val dTextView = rl.findViewById<TextView>(R.id.distance)
            val mTextView = rl.findViewById<TextView>(R.id.max_distance)
            val qMarkView = rl.findViewById<TextView>(R.id.question_mark_textView)
            val color = when(isRead) {
                true -> ContextCompat.getColor(context, R.color.white_1)
                false -> ContextCompat.getColor(context, R.color.pick_up_gig_text_color)
            }
            dTextView.setTextColor(color)
            mTextView.setTextColor(color)
            qMarkView.setTextColor(color)
        }
    }
}
