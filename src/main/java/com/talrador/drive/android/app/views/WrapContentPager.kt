/*
 * Makes a ViewPager take its height from one chosen child view and lets paging be switched off.
 * setCurrentView stores the view and requests layout, so onMeasure measures that view and fixes
 * the pager's height to it. setPagingEnabled sets a flag that the intercept, touch and click
 * overrides check before passing on to ViewPager.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height wraps the measured height of the current view.
 */
class WrapContentPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var currentView: View? = null
    /**
     * True blocks paging; starts false, so paging is on by default.
     */
    private var disable: Boolean = false

    /**
     * Sets the view whose height the pager takes on.
     */
    fun setCurrentView(currentView: View) {
        this.currentView = currentView
        requestLayout()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // On the first page with no children the pager claims no touches, so they pass to other
        // views.
        if (currentItem == 0 && childCount == 0) {
            return false
        }
        return !disable && super.onInterceptTouchEvent(event)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val view = this.currentView
        if (view == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // An UNSPECIFIED height spec lets the view report its full content height at the pager's
        // width.
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // For example, a measured height of 320 gives an EXACTLY 320 spec, and any value not above
        // 0 gives 0.
        val contentHeight = if (this.currentView!!.measuredHeight > 0)  this.currentView!!.measuredHeight else 0
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY))

    }

    override fun performClick(): Boolean {
        return !disable && super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (currentItem == 0 && childCount == 0) {
            return false
        }
        performClick()
        return !disable && super.onTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        disable = !enabled
    }

}
