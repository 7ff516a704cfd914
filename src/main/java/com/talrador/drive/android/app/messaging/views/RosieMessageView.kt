package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ThreeDotsMessageBinding
import com.talrador.drive.android.R
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.RosieMessageType

class RosieMessageView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {



    init {
        inflateBinding()
    }

    lateinit var binding: ThreeDotsMessageBinding

    private fun inflateBinding() {
        binding = ThreeDotsMessageBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState) {
        // A fixed row carries its marker in rosieMessage and its time in time: it shows the
        // marker's text, or the typing indicator while it is loading.
        val fixedText = when (data.rosieMessage) {
            RosieMessageType.WELCOME_SCREEN.value -> context.getString(R.string.rosie_virtual_assistant)
            RosieMessageType.ROSIE_EXPECTED_ERROR.value -> context.getString(R.string.something_went_wrong)
            else -> null
        }
        if (data.message.isEmpty() && fixedText != null) {
            return setupViews(data.copy(message = if (data.isLoading) "rosie_is_thinking" else fixedText, timeStamp = data.time, rosieMessage = ""))
        }
        // This exact string is a marker: it shows the typing indicator instead of a message, and
        // timeText is left unchanged.
        if (data.message == "rosie_is_thinking") {
            binding.nameText.visibility = GONE
            binding.typingIndicator.visibility = VISIBLE
        } else {
            // HTML parsing collapses plain newlines, so they become <br> to keep the line breaks.
            val filteredText = data.message.replace("\n", "<br>")
            val htmlIntro = Html.fromHtml(filteredText, Html.FROM_HTML_MODE_COMPACT)
            binding.nameText.visibility = VISIBLE
            binding.typingIndicator.visibility = GONE
            binding.nameText.text = htmlIntro
            // Runs after the text is set so that bare web addresses in the parsed text also become
            // links. Linkify drops the links the HTML carried, so they are put back on the shown text.
            val htmlLinks = htmlIntro.getSpans(0, htmlIntro.length, URLSpan::class.java)
            Linkify.addLinks(binding.nameText, Linkify.WEB_URLS)
            val shownText = SpannableString.valueOf(binding.nameText.text)
            htmlLinks.forEach { shownText.setSpan(it, htmlIntro.getSpanStart(it), htmlIntro.getSpanEnd(it), htmlIntro.getSpanFlags(it)) }
            binding.nameText.text = shownText
            // Needed for the links to respond to taps.
            binding.nameText.movementMethod = LinkMovementMethod.getInstance()
            binding.timeText.visibility = VISIBLE
            binding.timeText.text = data.timeStamp
        }
    }
}
