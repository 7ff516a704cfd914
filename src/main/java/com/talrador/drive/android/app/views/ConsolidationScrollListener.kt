package com.talrador.drive.android.app.views

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the active-route card's consolidation list: while the list is being scrolled,
 * its parent (the card's scroll container) is kept from taking the gesture over; once the list
 * settles, the parent may intercept again.
 */
class ConsolidationScrollListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        this.recyclerView.parent?.requestDisallowInterceptTouchEvent(newState != RecyclerView.SCROLL_STATE_IDLE)
    }
}
