/*
 * Builds a ConstraintLayout that inflates the instant-pay setup layout by hand, checks that each
 * required child view exists, wraps them in a binding and adds the inflated root as a child. The
 * hosting activity is found lazily by unwrapping ContextWrapper layers, and its fragment manager
 * is used to look up a MenuFragment on demand. Callers attach a click action through
 * setSetupButtonOnClick, which listens on the binding's container.
 */
package com.talrador.drive.android.app.views.instantpay

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.menu.MenuFragment
import androidx.appcompat.app.AppCompatActivity
import com.talrador.drive.android.app.databinding.ViewInstantPaySetupBinding

/**
 * Custom ViewGroup that renders the setup layout defined in the view_instant_pay_setup.xml layout file.
 */
class InstantPaySetupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    /**
     * The activity lookup is deferred to first use rather than run at construction; if no
     * AppCompatActivity is found in the context chain, the null result is cached and every later read
     * stays null.
     */
    private val fragmentManagerLazy = lazy { findHostActivity(context)?.supportFragmentManager }
    private val fragmentManager get() = fragmentManagerLazy.value
    /**
     * Recomputed on every read; it yields null when there is no fragment manager or no attached
     * fragment is a MenuFragment.
     */
    val menuFragment get() = fragmentManager?.fragments?.firstOrNull { it is MenuFragment } as? MenuFragment
    /**
     * Properties initialize in declaration order, so inflate runs here before the init block adds
     * binding.root.
     */
    private val binding = inflate(this)

    init {
        addView(binding.root)
    }

    private fun inflate(parent: ViewGroup): ViewInstantPaySetupBinding {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the root is not yet a child of this view until init adds it;
        // each missing required view below throws with its resource name.
        val root = inflater.inflate(R.layout.view_instant_pay_setup, parent, false)
        val button = root.findViewById<AppCompatTextView>(R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.description))

        val navigateButton = root.findViewById<AppCompatImageView>(R.id.instant_pay_navigate_button)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.instant_pay_navigate_button))

        val imageyBoi = root.findViewById<AppCompatImageView>(R.id.thunder_bolt_image)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.thunder_bolt_image))

        return ViewInstantPaySetupBinding(
            root as ConstraintLayout,
            button,
            navigateButton,
            root as ConstraintLayout,
            imageyBoi
        )
    }

    /**
     * Walks the ContextWrapper chain to find the hosting activity.
     */
    fun findHostActivity(context: Context?): AppCompatActivity? {
        // Returns the context itself when it is an AppCompatActivity, otherwise recurses into
        // baseContext; the chain ends with null at the first context that is neither.
        return (context as? AppCompatActivity)
            ?: (context as? ContextWrapper)?.let { findHostActivity(it.baseContext) }
    }


    fun setSetupButtonOnClick(onClick: () -> Unit) {
        // Setting a new listener replaces any earlier one.
        binding.container.setOnClickListener { onClick() }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }

}
