package com.talrador.drive.android.app.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid for a RecyclerView that sits inside a wrap-content row (the bag chips of [ActiveActionView]):
 * the grid measures all its rows and never scrolls on its own, so the row grows with its items.
 */
class WrappableGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = false
}
