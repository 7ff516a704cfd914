/*
 * Draws one tappable row whose colors and title switch between several instant-pay states, and
 * looks up the menu fragment of the activity that hosts the row. The layout is inflated once at
 * construction, and every later style call edits that same binding. Each style call overwrites
 * only the properties it sets, so the rest stay as the previous call left them. The activity and
 * its support fragment manager are found from the view's context the first time they are needed
 * and then reused.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.menu.MenuFragment
import app.binding.ListItemIconBinding

class InstantPaySetupView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ListItemIconBinding
    /**
     * Resolved on the first getFragmentManager call and cached from then on, a null result
     * included, so a view that has no activity keeps returning null.
     */
    private val fragmentManagerLazy = lazy { resolveFragmentManager(this, context) }

    init {
        inflateBinding()
    }
    private fun resolveFragmentManager(instantPaySetupView: InstantPaySetupView, context: Context): FragmentManager? {
        return instantPaySetupView.findActivity(context)?.supportFragmentManager
    }
    private fun inflateBinding() {
        // Inflated with attachToParent false and then added explicitly, which makes the row the
        // only child of this layout.
        binding = ListItemIconBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
    private fun invokeClickFunction(function: () -> Unit, view: View) {
        function()
    }

    private fun getFragmentManager(): FragmentManager? = fragmentManagerLazy.value

    // Unwraps context wrappers until the hosting activity is found
    fun findActivity(context: Context?): AppCompatActivity? {
        if (context == null) return null
        // Checked before the ContextWrapper case because an activity is itself a ContextWrapper;
        // in the other order the search would step past the activity into its base context.
        if (context is AppCompatActivity) return context
        if (context is ContextWrapper) return findActivity(context.baseContext)
        // Reached at the innermost context that is neither, so a wrapper chain with no activity in
        // it yields null.
        return null
    }
    fun applyInProgressStyle() {
        binding.content.backgroundTintList = ContextCompat.getColorStateList(context, R.color.cool_grey)
        binding.startIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.purple)
        binding.endIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.purple)
        binding.title.text = context.getString(R.string.instant_pay_processing_title)
        binding.title.setTextColor(context.getColor(R.color.purple))
    }
    fun applyFailedStyle() {
        binding.content.backgroundTintList = ContextCompat.getColorStateList(context, R.color.bubblegum_pink)
        // Sets only the background and the title, so the icon tints and title color stay as the
        // previously applied style left them.
        binding.title.text = context.getString(R.string.instant_pay_payout_failed_button)
    }
    fun applyCompleteStyle() {
        binding.content.backgroundTintList = ContextCompat.getColorStateList(context, R.color.sticky_yellow)
        binding.startIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.navy)
        binding.endIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.purple)
        binding.title.text = context.getString(R.string.instant_pay_complete)
        binding.title.setTextColor(context.getColor(R.color.purple))
    }
    fun applyErrorStyle() {
        binding.content.backgroundTintList = ContextCompat.getColorStateList(context, R.color.bright_pink)
        binding.startIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.navy)
        binding.endIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.cool_grey)
        binding.title.text = context.getString(R.string.instant_pay_error_payouts)
        binding.title.setTextColor(context.getColor(R.color.white))
    }
    /** The driver can set instant pay up: the row invites to the setup. */
    fun showEligible() {
        binding.content.backgroundTintList = ContextCompat.getColorStateList(context, R.color.sticky_yellow)
        binding.title.text = context.getString(R.string.instant_pay_setup)
        binding.title.setTextColor(context.getColor(R.color.purple))
    }

    /** The driver is not eligible yet: the row says instant pay is unavailable. */
    fun showNotEligible() {
        binding.content.backgroundTintList = ContextCompat.getColorStateList(context, R.color.cool_grey)
        binding.title.text = context.getString(R.string.instant_pay_unavailable)
        binding.title.setTextColor(context.getColor(R.color.navy))
    }

    fun getMenuFragment(): MenuFragment? {
        // Searches only the fragments currently added to the activity's manager, not their
        // children, and returns the first MenuFragment found, or null when there is none or no
        // activity was found.
        return getFragmentManager()?.fragments?.firstOrNull { it is MenuFragment } as? MenuFragment
    }
    fun setSetupButtonOnClick(function: () -> Unit) {
        // Each call replaces the previous listener on the row content, so only the latest function
        // runs on a tap.
        binding.content.setOnClickListener { view ->
            invokeClickFunction(function, view)
        }
    }
}
