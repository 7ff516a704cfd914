/*
 * Hosts an inflated layout inside a ConstraintLayout. Construction inflates and attaches the
 * binding. After that, callers attach a click listener to its button and switch the timeline
 * background between the started and not-started drawables.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewAllStopsViewBinding

class ViewAllStopsView @JvmOverloads constructor(  context: Context,  attrs: AttributeSet? = null) : ConstraintLayout(  context,  attrs ) {

    lateinit var binding: ViewAllStopsViewBinding

    /**
     * Runs during construction, so binding is assigned before any setter can reach it.
     */
    init {
        init()
    }

    fun init() {
        val inflater = LayoutInflater.from(getContext())
        // Passing this as the parent with attachToRoot false lets the root take layout params from
        // this view without attaching it; addView does the attaching.
        binding = ViewAllStopsViewBinding.inflate(
            inflater,
            this,
            false
        )
        addView(binding.root)
    }

    fun setButtonListener(l: View.OnClickListener) {
        binding!!.viewAllStopButton.setOnClickListener(l)
    }

    fun setRouteStarted(hasStarted: Boolean) {
        val resId =
            if (hasStarted) R.drawable.bg_all_stops_timeline_started else R.drawable.bg_all_stops_timeline
        binding!!.fadingTimelineView.background =
            ContextCompat.getDrawable(context, resId)
    }
}
