/*
 * Wraps a single-image layout, inflated once at construction, and exposes its binding so callers
 * can fill it in.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.SingleImageBinding

class BaseMessageView(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    init {
        inflateBinding()
    }

    /**
     * Being lateinit, it has no initializer that could overwrite the value the init block above
     * assigns.
     */
    lateinit var binding: SingleImageBinding

    private fun inflateBinding() {
        binding = SingleImageBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

}
