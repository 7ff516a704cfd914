/*
 * Builds a support panel with a title, caption, body, alert and four buttons, all from an inflated
 * layout that this view adds to itself. Callers configure it after construction by calling
 * whichever setters they need, in any order. Each setter sets its element to VISIBLE and fills it.
 * None of them hides an element again, so an element keeps its layout-defined state until its
 * setter runs.
 */
package com.talrador.drive.android.app.views.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.talrador.drive.android.app.databinding.ViewSupportButtonsBinding
import com.talrador.drive.android.app.utils.ViewUtils

class SupportButtonsView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    /**
     * Assigned in initView during construction, so it is set before any setter can run; every
     * setter reaches its child view only through it.
     */
    lateinit var binding: ViewSupportButtonsBinding

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is false, so the root is not yet a child here; the addView call at the end
        // of this method attaches it.
        binding = ViewSupportButtonsBinding.inflate(LayoutInflater.from(context), this, false)
        // 16 dp converted to pixels for the device density, used as equal padding on all four
        // sides.
        val dp16 = ViewUtils.dpToPx(context, 16f)
        setPadding(dp16, dp16, dp16, dp16)
        // Full parent width, and only as tall as the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT
            , LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    fun setTitle(title: String){
        val titleTextivew = binding.titleTextivew
        titleTextivew.visibility = View.VISIBLE
        titleTextivew.text = title
    }

    fun setCaption(caption: String?){
        // A null or empty caption returns without touching the view, so a caption set earlier
        // stays shown.
        if(caption?.isNotEmpty() == true) {
            val captionTextview = binding.captionTextview
            captionTextview.visibility = View.VISIBLE
            captionTextview.text = caption
        }
    }

    fun setBody(body: String?){
        // Same rule as the caption: null or empty input leaves the body view as it was.
        if(body?.isNotEmpty() == true) {
            val bodyTextview = binding.bodyTextview
            bodyTextview.visibility = View.VISIBLE
            bodyTextview.text = body
        }
    }

    fun setAlert(alert: String?, sender: String?, address: String?){
        if(alert?.isNotEmpty() == true) {
            // When either sender or address is non-empty, {{sender_name}} is replaced by sender,
            // or by an empty string if sender is null; for example, alert "From {{sender_name}}"
            // with a null sender and a non-empty address becomes "From " plus the address.
            if (sender?.isNotEmpty() == true || address?.isNotEmpty() == true) {
                val alertView = binding.alertView
                alertView.visibility = View.VISIBLE
                alertView.setAlert(alert.replace("{{sender_name}}", sender ?: ""), address)
            } else {
                val alertView = binding.alertView
                alertView.visibility = View.VISIBLE
                // With neither sender nor address, the alert text is passed through unchanged,
                // placeholder included.
                alertView.setAlert(alert)
            }
        }
    }

    /**
     * Calling a button setter again replaces its text and listener. The other three button setters
     * below follow the same pattern.
     */
    fun setPrimaryButton(buttonText: String, l: OnClickListener){
        val primaryButton = binding.primaryButton
        primaryButton.visibility = View.VISIBLE
        primaryButton.text = buttonText
        primaryButton.setOnClickListener(l)
    }

    fun setSecondaryButton(buttonText: String, l: OnClickListener){
        val secondaryButton = binding.secondaryButton
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.text = buttonText
        secondaryButton.setOnClickListener(l)
    }

    fun setOptionalButton(buttonText: String, l: OnClickListener){
        val optionalButton = binding.optionalButton
        optionalButton.visibility = View.VISIBLE
        optionalButton.text = buttonText
        optionalButton.setOnClickListener(l)
    }

    fun setDestructiveButton(buttonText: String, l: OnClickListener){
        val destructiveButton = binding.destructiveButton
        destructiveButton.visibility = View.VISIBLE
        destructiveButton.text = buttonText
        destructiveButton.setOnClickListener(l)
    }


}
