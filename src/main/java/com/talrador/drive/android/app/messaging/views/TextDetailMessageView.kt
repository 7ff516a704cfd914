/*
 * Renders a text message in one of two forms, chosen by `continuousMessageChange`. One form is a
 * bare bubble; the other also shows an initial letter, an image, and a "sender - time" caption
 * built from `any` and `timeStamp`.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.R
import com.talrador.drive.android.app.messaging.data.MessageDataState
import app.binding.ImageTextRowBinding4

class TextDetailMessageView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: ImageTextRowBinding4

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ImageTextRowBinding4.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState) {
        binding.trailingValue.text = data.message
        // When true, the row shows only the bubble with the left-side message background, and the
        // leading image, letter and caption are hidden.
        if (data.continuousMessageChange) {
            binding.trailingValue.background =
                    context.resources.getDrawable(R.drawable.message_background_left)
            binding.leadingImage.visibility = View.GONE
            binding.leadingText.visibility = View.GONE
            binding.trailingText.visibility = View.GONE
        } else {
            // This branch sets every hidden view back to visible, so a reused view that last
            // showed a bare bubble gets its header again.
            binding.trailingText.visibility = View.VISIBLE
            // For example, `any` "abc" and `timeStamp` "10:00" give "abc - 10:00".
            binding.trailingText.text = data.any + " - " + data.timeStamp
            binding.leadingImage.visibility = View.VISIBLE
            binding.leadingText.visibility = View.VISIBLE
            // This is the same initial rule used elsewhere: the uppercase first character, or "J"
            // when `any` is empty.
            binding.leadingText.text = if (data.any.isNotEmpty()) {
                data.any.first().toString().uppercase()
            } else {
                "J"
            }
        }
    }
}
