/*
 * Renders a text message as one tappable link, plus an initial letter and a "sender - time" badge.
 * `setupViews` attaches a `LinkSpan` over the whole message text. When tapped, the span tries to
 * open the message text as a URI with ACTION_VIEW. `continuousMessageChange` decides whether the
 * icon, letter and badge are hidden.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.R
import com.talrador.drive.android.app.messaging.data.MessageDataState
import android.text.style.ClickableSpan
import app.binding.ImageTextRowBinding3

class TextMessageView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: ImageTextRowBinding3

    /**
     * Keeps the whole message state and, on click, parses `data.message` as a URI.
     */
    class LinkSpan(
        private val data: MessageDataState
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.message))
            try {
                // If no installed app handles the intent, the exception is caught so the tap
                // cannot crash the app.
                widget.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No activity can view this text; the tap does nothing.
            }
        }
    }

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ImageTextRowBinding3.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState) {
        val text = SpannableString(data.message)
        // The span runs from index 0 to the message length, so a tap anywhere in the text fires
        // the link. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at
        // either end.
        text.setSpan(LinkSpan(data), 0, data.message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.subtitleText.text = text
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan, and
        // the link would do nothing.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = if (data.any.isNotEmpty()) {
            data.any.first().toString().uppercase()
        } else {
            "J"
        }
        // When true, the text gets the left-side bubble background, and the icon, initial letter
        // and badge are hidden.
        if (data.continuousMessageChange) {
            binding.subtitleText.background =
                    context.resources.getDrawable(R.drawable.message_background_left)
            binding.icon.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.badge.visibility = View.GONE
        } else {
            // The badge reads, for example, "abc - 10:00" for `any` "abc" and `timeStamp` "10:00".
            binding.badge.visibility = View.VISIBLE
            binding.badge.text = data.any + " - " + data.timeStamp
        }
    }
}
