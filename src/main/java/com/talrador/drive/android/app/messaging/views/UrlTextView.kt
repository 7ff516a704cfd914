/*
 * Shows a message as text and turns the first http or https address in it into a tappable link.
 * findUrl gives the matched text and findUrlRange gives its inclusive bounds. Both use the same
 * pattern, so they describe the same match, and setupViews combines them into one URLSpan.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.SingleTextBinding
import com.talrador.drive.android.app.messaging.data.MessageDataState

class UrlTextView(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    init {
        inflateBinding()
    }

    lateinit var binding: SingleTextBinding

    private fun findUrl(input: String) : String? {
        return "https?://[\\w-]+(\\.[\\w-]+)+[/#?]?\\S*".toRegex().find(input, startIndex = 0)?.value
    }

    private fun findUrlRange(input: String) : Pair<Int?, Int?> {
        val url = "https?://[\\w-]+(\\.[\\w-]+)+[/#?]?\\S*"
        val matchValue = url.toRegex().find(input, startIndex = 0)?.range
        return Pair(matchValue?.first,matchValue?.last)
    }


    private fun inflateBinding() {
        binding = SingleTextBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState) {
        val urlString = findUrl(data.message)
        // With no match, the text is set plain and no movement method is installed.
        if(urlString == null){
            binding.text.text = data.message
        } else {
            val spanString = SpannableString(data.message)
            val urlRange = findUrlRange(data.message)
            val urlSpan = URLSpan(urlString)
            // The range end is inclusive, while the span end is exclusive
            spanString.setSpan(urlSpan, urlRange.first!!, urlRange.second!! + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.text.text = spanString
            binding.text.movementMethod = LinkMovementMethod.getInstance()
        }

    }
}
