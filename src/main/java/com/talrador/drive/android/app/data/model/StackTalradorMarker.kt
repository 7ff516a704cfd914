/*
 * Builds a map marker for a stack of consolidations and draws it according to their offer state.
 * setDrawable asks profileStore about each consolidation id, then sets isRead, the z-index and
 * drawableId. setView then reads drawableId and isRead to fill in the marker's background, count
 * text and text colors. Call setDrawable before setView, or the view shows whatever drawableId and
 * isRead held before.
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

class StackTalradorMarker(latLng: LatLng, var consolidationList: List<Int>, val profileStore: ProfileStore) : TalradorMarker(latLng, consolidationList.size) {
    var stack: Stack? = null
    var consolidations: HashMap<Int, Consolidation> = HashMap()

    /**
     * Example: ids [1, 2, 3] where only 3 has no pending offer. isRead becomes true and
     * stackStatus becomes false, so the current drawable is used. An empty list leaves stackStatus
     * null and picks the offer drawable.
     */
    fun setDrawable(): StackTalradorMarker {
        // Stays null when every consolidation passes the profile store check
        var stackStatus: Boolean? = null
        consolidationList.forEach {
            if (profileStore.hasPendingOffer(it)) {
                // isRead is only ever set to true here and never cleared, so it keeps any earlier
                // true value.
                isRead = true
            } else if (stackStatus == null) {
                stackStatus = false
            }
        }

        // A higher z-index draws this marker above overlapping markers that have lower values.
        markerOptions.zIndex(8f)
        drawableId = when {
            stackStatus ?: true -> R.drawable.ic_stack_offer
            isRead -> R.drawable.ic_stack_current
            else -> R.drawable.ic_stack_unread
        }

        return this
    }

    override fun setView(view: View?): StackTalradorMarker {
        markerView = view
        val markerBackground = markerView?.findViewById<RelativeLayout>(R.id.markerBackground)
        markerBackground?.setBackgroundResource(drawableId)
        // Counts above five are shown as 5 together with the plus marker
        markerView?.findViewById<TextView>(R.id.markerText)?.text = if (value > 5) "5" else value.toString()

        setColors(markerBackground)

        // Same threshold as the count text, so the plus appears only when the count is clipped to
        // 5.
        val plusVis = if (value > 5) View.VISIBLE else View.GONE

        markerView?.findViewById<TextView>(R.id.markerPlus)?.visibility = plusVis

        return this
    }

    private fun setColors(markerBackground: RelativeLayout?) {
        // Without a background view there is no context to resolve colors, so the text keeps its
        // layout colors.
        val context = markerBackground?.context ?: return
        val markerText = markerBackground.findViewById<TextView>(R.id.markerText)
        val markerPlus = markerBackground.findViewById<TextView>(R.id.markerPlus)

        val colorResId = if (isRead) R.color.marker_read else R.color.marker_current
        val colorId = ContextCompat.getColor(context, colorResId)
        markerText.setTextColor(colorId)
        markerPlus.setTextColor(colorId)
    }
}
