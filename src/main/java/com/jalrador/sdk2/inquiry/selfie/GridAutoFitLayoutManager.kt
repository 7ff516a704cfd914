/*
 * Grid layout manager that recomputes its span count during layout whenever the column width has
 * changed or the usable width (height in horizontal orientation) differs from the last one
 * measured. The constructor swaps a non-positive column width for a default and stores it through
 * setColumnWidth, which flags a relayout. onLayoutChildren then divides the usable space by the
 * column width, records that space and clears the flag before the normal grid layout runs.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager with auto-fit by dynamically adjusting spanCount based on the available width and minimum columnWidth
 */
class GridAutoFitLayoutManager(context: Context, columnWidth: Int) :
  GridLayoutManager(context, /* spanCount= */ 1) {

  private var columnWidth: Int = 0
  private var lastAvailableSize: Int = 0
  private var needsRelayout: Boolean = true

  init {
    setColumnWidth(resolveColumnWidth(context, columnWidth))
  }

  private fun resolveColumnWidth(context: Context, columnWidth: Int): Int {
    return if (columnWidth <= 0) {
      /* Default columnWidth value (48dp), converted to pixels. */
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        DEFAULT_ITEM_MIN_SIZE_DP,
        context.resources.displayMetrics,
      ).toInt()
    } else {
      columnWidth
    }
  }

  private fun setColumnWidth(newColumnWidth: Int) {
    if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
      columnWidth = newColumnWidth
      needsRelayout = true
    }
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
    val availableSize = if (orientation == VERTICAL) {
      width - paddingRight - paddingLeft
    } else {
      height - paddingTop - paddingBottom
    }
    if ((needsRelayout && columnWidth > 0) || availableSize != lastAvailableSize) {
      // For example, 1000px of usable space with 144px columns gives 6 spans, while 0px space
      // before measurement gives 0, which is raised to 1.
      spanCount = (availableSize / columnWidth).coerceAtLeast(1)
      needsRelayout = false
      lastAvailableSize = availableSize
    }
    super.onLayoutChildren(recycler, state)
  }

  companion object {
    const val DEFAULT_ITEM_MIN_SIZE_DP = 48f
  }
}
