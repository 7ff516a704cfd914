/*
 * Hosts the BagMail layout inside a ConstraintLayout. Construction inflates the layout, adds its
 * root as a child and exposes the binding so callers can fill it.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BagMailBinding

class ConstraintBindingView(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    lateinit var binding: BagMailBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = BagMailBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }
}
