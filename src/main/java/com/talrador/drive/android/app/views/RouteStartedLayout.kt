/*
 * Hosts an action panel inflated from ActionPanelBinding, passes clicks on its action button to a
 * listener the caller supplies, and swaps the top divider's background to show whether a route has
 * started.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import app.binding.ActionPanelBinding

class RouteStartedLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: ActionPanelBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        // Inflated without attaching and then added by hand, so the panel root becomes a child of
        // this layout.
        binding = ActionPanelBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setButtonListener(l: View.OnClickListener) {
        binding.actionButton.setOnClickListener(l)
    }

    fun setRouteStarted(routeStarted: Boolean) {
        // True picks the pink divider drawable and false the cream one; nothing else updates it,
        // so call this on every change of route state.
        binding.topDivider.background = ContextCompat.getDrawable(
            context,
            if (routeStarted)
                R.drawable.bottom_divider_pink_background
            else
                R.drawable.bottom_divider_cream_background
        )
    }
}
