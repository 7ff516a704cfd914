/*
 * Wraps an inflated SingleTextBinding2 layout as a child of this ConstraintLayout and lets callers
 * replace the text of its contentContainer view.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SingleTextBinding2

class MessageLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: SingleTextBinding2

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Runs from init, so binding is already set when setMessage is first called after
        // construction.
        binding = SingleTextBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setMessage(msg: String) {
        binding.contentContainer.text = msg
    }

}
