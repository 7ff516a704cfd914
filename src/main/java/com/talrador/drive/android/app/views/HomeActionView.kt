/*
 * Provides a card view that inflates a CardTextBinding layout and forwards taps on its body text
 * to a no-argument callback. During construction it walks the context chain to find the hosting
 * AppCompatActivity and lazily takes its support fragment manager. It then searches that manager's
 * fragments for a HomeFragment whose context is used for inflation, falling back to the view's own
 * context. The body-text listener is cleared when the view leaves the window.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding.CardTextBinding
import com.talrador.drive.android.app.home.HomeFragment

class HomeActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    lateinit var binding: CardTextBinding
    /**
     * The `!!` means construction throws when no AppCompatActivity is found in the context chain.
     * This property is declared above the init block so it is already set when initBinding reads
     * it.
     */
    private val fragmentManagerLazy: Lazy<FragmentManager> =
        lazy { findActivity(context)?.supportFragmentManager!! }
    private val fragmentManager get() = fragmentManagerLazy.value

    init {
        initBinding()
    }

    /**
     * Unwraps ContextWrapper layers one baseContext at a time; for example, a wrapper around the
     * activity yields the activity after one step, while a plain non-wrapper context yields null.
     */
    private fun findActivity(context: Context?): AppCompatActivity? = when (context) {
        null -> null
        is AppCompatActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    private fun initBinding() {
        val fragment = getHomeFragment()
        val fragmentContext = fragment?.context ?: context
        // Inflated with attachToParent false, so the root is attached by the explicit addView
        // below.
        binding = CardTextBinding.inflate(LayoutInflater.from(fragmentContext), this, false)
        addView(binding.root)
    }

    /**
     * Returns the first HomeFragment among the fragments currently added to the activity's
     * manager, or null when there is none; child fragments are not searched.
     */
    private fun getHomeFragment(): HomeFragment? {
        fragmentManager.fragments.forEach {
            if (it is HomeFragment) {
                return it
            }
        }
        return null
    }

    override fun onDetachedFromWindow() {
        // This releases the lambda given to setOnClickListener; a view attached again later has no
        // tap handling until the listener is set again.
        binding.bodyText.setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * [HomeActionView] does not need the view param provided by [setOnClickListener]
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.bodyText.setOnClickListener { onClick() }
    }
}
