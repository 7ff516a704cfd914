/*
 * Holds a single gig title inside an inflated layout, with helpers to set the title, a click
 * listener and a separator background color. The init block inflates the binding at construction,
 * so setTitle can be called right away.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewGigListItemBinding

class GigListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var binding : ViewGigListItemBinding
    fun setOnItemClickListener(listener: View.OnClickListener) {
        setOnClickListener(listener)
    }

    fun setSeparationBackground() {
        // The color is resolved through ContextCompat from the app's color resources for this
        // view's context.
        setBackgroundColor(ContextCompat.getColor(context, R.color.grayLightest2GrayDarkest))
    }

    fun setTitle(title: String) {
        binding.gigTitleTextview.text = title
    }

    private fun init() {
        val inflater = LayoutInflater.from(getContext())
        // The layout is inflated without attaching to this view and is then added explicitly as
        // its child.
        binding = ViewGigListItemBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    init {
        init()
    }
}
