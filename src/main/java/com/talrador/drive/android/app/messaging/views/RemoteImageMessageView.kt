/*
 * Loads an image whose location is the message text into an overlay icon using Picasso. It cancels
 * any earlier request on the same view first.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.R
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.squareup.picasso.Picasso
import app.binding.ImageOverlayBinding

class RemoteImageMessageView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: ImageOverlayBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ImageOverlayBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState) {
        // Cancelling ensures a late result from a previous message cannot overwrite this one on a
        // reused view.
        Picasso.get().cancelRequest(binding.icon)
        // The message string is passed straight to Picasso's string load and scaled to 251×251
        // pixels, with a placeholder while it loads.
        Picasso.get().load(data.message).resize(251, 251).placeholder(R.drawable.placeholder)
                .into(binding.icon)
    }
}
