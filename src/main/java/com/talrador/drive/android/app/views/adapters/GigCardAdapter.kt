/*
 * A contract for a source of card views, counted and fetched by position.
 */
package com.talrador.drive.android.app.views.adapters

import androidx.cardview.widget.CardView

interface GigCardAdapter {
    fun getCount(): Int
    fun getCardViewAt(position: Int): CardView?

    companion object {
        const val MAX_ELEVATION_FACTOR = 2
    }
}
