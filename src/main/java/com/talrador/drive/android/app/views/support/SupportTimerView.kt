/*
 * Shows a timer card by inflating a four-text layout into this padded, full-width
 * LinearLayoutCompat, and exposes a setter for each text.
 */
package com.talrador.drive.android.app.views.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.QuadTextBinding2 as QuadTextBinding
import com.talrador.drive.android.app.utils.ViewUtils

class SupportTimerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    lateinit var binding: QuadTextBinding

    init {
        initialize()
    }

    private fun initialize() {
        binding = QuadTextBinding.inflate(LayoutInflater.from(context), this, false)

        val padding = ViewUtils.dpToPx(context, 16f)
        setPadding(padding, padding, padding, padding)

        layoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        addView(binding.root)
    }

    // Only the text changes, never visibility, so repeated calls just refresh the shown time.
    fun setTimerText(time: String) {
        binding.thirdText.text = time
    }

    // The title is always shown, even when empty.
    fun setTitle(title: String) {
        binding.fourthText.apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    // Caption and body go to secondText and firstText only when non-empty; otherwise both keep
    // their earlier text and visibility.
    fun setCaption(caption: String?) {
        if (!caption.isNullOrEmpty()) {
            binding.secondText.apply {
                visibility = View.VISIBLE
                text = caption
            }
        }
    }

    fun setBody(body: String?) {
        if (!body.isNullOrEmpty()) {
            binding.firstText.apply {
                visibility = View.VISIBLE
                text = body
            }
        }
    }
}
