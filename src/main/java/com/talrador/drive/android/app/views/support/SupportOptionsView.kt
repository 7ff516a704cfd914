/*
 * Builds a padded card of tappable support options beneath an optional alert banner and header
 * texts. Construction inflates the SupportAlertBinding2 layout once, and addOptionRows appends one
 * row per SupportItem to binding.actionsLayout. All rows share one click listener and carry their
 * list index as their tag, so the listener maps a tap back to the list that was passed in.
 */
package com.talrador.drive.android.app.views.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import app.binding.SupportAlertBinding2
import com.talrador.drive.android.app.data.model.SupportItem
import com.talrador.drive.android.app.utils.ViewUtils

class SupportOptionsView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {

    lateinit var binding: SupportAlertBinding2

    init {
        initLayout()
    }

    private fun initLayout() {
        this.binding = SupportAlertBinding2.inflate(LayoutInflater.from(context), this, false)
        val margin = ViewUtils.dpToPx(context, 16f)
        setPadding(margin, margin, margin, margin)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.addView(binding.root)
    }

    fun addOptionRows(items: List<SupportItem>, listener: OnClickListener) {
        items.forEachIndexed { index, item ->
            val rowViewUse =
                LayoutInflater.from(context).inflate(R.layout.support_switcher_list_row, null)
            (rowViewUse as ConstraintLayout).let {
                val titleText = it.findViewById<TextView>(R.id.titleText)
                val subTitleText = it.findViewById<TextView>(R.id.subtitleText)
                // The index restarts at 0 on each call, so tags match positions only within the
                // list given to that call.
                it.tag = index
                titleText.text = item.name
                it.minHeight = ViewUtils.dpToPx(it.context, 44f)
                // The subtitle view's visibility changes only when the subtitle is neither null
                // nor empty.
                item.subtitle?.let {subtitle ->
                    if(subtitle.isNotEmpty()) {
                        subTitleText.visibility = View.VISIBLE
                        subTitleText.text = item.subtitle
                    }
                }
                it.setOnClickListener(listener)
                // Rows are appended, so calling this again adds rows after the existing ones.
                binding.actionsLayout.addView(it)
            }
        }
    }

    /**
     * Nothing happens unless title is non-empty; body is passed through even when it is null.
     */
    fun showAlert(title: String?, body: String?) {
        title?.let {
            if(it.isNotEmpty()){
                with(binding.alertView) {
                    visibility = View.VISIBLE
                    // This call has three arguments, so it resolves to alertView's own showAlert
                    // rather than recursing into this two-argument method.
                    showAlert(title, body, SupportAlertView.Type.ALERT)
                }
            }
        }
    }

    fun setTitle(title: String) {
        with(binding.actionText) {
            visibility = View.VISIBLE
            text = title
        }
    }

    /**
     * A null or empty body leaves titleText as it was, including its visibility.
     */
    fun setBody(body: String?) {
        body?.let {
            if(it.isNotEmpty()) {
                with(binding.titleText) {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
    }

    fun setCaption(caption: String?) {
        caption?.let {
            if(it.isNotEmpty()) {
                with(binding.messageText) {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
    }
}
