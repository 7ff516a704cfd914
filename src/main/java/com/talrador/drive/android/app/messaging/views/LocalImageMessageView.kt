/*
 * Loads an image from a local file, whose path is the message text, into a fixed-size image view
 * using Picasso. Each call to `setupViews` cancels any earlier load on the view before starting a
 * new one.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.talrador.drive.android.R
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.squareup.picasso.Picasso
import app.binding.SingleImageBinding2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LocalImageMessageView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {

    lateinit var binding: SingleImageBinding2

    val mainScope = CoroutineScope(Dispatchers.Main)

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = SingleImageBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupViews(messageDataState: MessageDataState) {
        // Cancelling first stops a load still running for an earlier message from finishing later
        // and replacing this message's image when the view is reused.
        Picasso.get().cancelRequest(binding.imageView)
        // The message string is read as a file path. The image is scaled to 251×251 pixels, and
        // the placeholder drawable is shown until the load finishes.
        Picasso.get().load(File(messageDataState.message))
                .resize(251, 251)
                .placeholder(R.drawable.placeholder)
                .into(binding.imageView)
    }
}
