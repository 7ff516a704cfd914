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
        binding.subtitleText.text = data.message
        // A follow-on message hides the header. The else branch makes each header view visible
        // again, so a reused view shows the header for a new sender.
        if (data.continuousMessageChange) {
            binding.subtitleText.background =
                    context.resources.getDrawable(R.drawable.message_background_left)
            binding.thumbnailImage.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.valueText.visibility = View.GONE
        } else {
            binding.valueText.visibility = View.VISIBLE
            // A sender value "x" and timestamp "t" give "x - t".
            binding.valueText.text = data.any + " - " + data.timeStamp
            binding.thumbnailImage.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = if (data.any.isNotEmpty()) {
                data.any.first().toString().uppercase()
            } else {
                "J"
            }
        }
    }
}
