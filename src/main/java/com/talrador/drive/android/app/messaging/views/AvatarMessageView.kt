/*
 * Shows an avatar made of one uppercase letter taken from the first character of the message's
 * `any` text. The binding is inflated once when the view is built, and `setupView` then fills it
 * in.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.messaging.data.MessageDataState
import app.binding.ThreeDotsBinding

class AvatarMessageView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: ThreeDotsBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // The layout is inflated with attachToParent set to false and then added by hand, so the
        // root is added exactly once.
        binding = ThreeDotsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupView(data: MessageDataState) {
        binding.icon.visibility = VISIBLE
        binding.titleText.visibility = VISIBLE
        // For example, "xyz" gives "X"; an empty `any` falls back to "J".
        binding.titleText.text = if (data.any.isNotEmpty()) {
            data.any.first().toString().uppercase()
        } else {
            "J"
        }
    }
}
