/*
 * Shows a two-button choice row, or a plain header row, depending on whether the message text is
 * empty. `bindChoices` picks the visible parts and passes the tapped button's result to a
 * caller-supplied callback as the string "negative" or "positive".
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.talrador.drive.android.app.messaging.data.MessageDataState
import app.binding.ButtonRowBinding2

class ChoiceMessageView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {

    lateinit var binding: ButtonRowBinding2

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ButtonRowBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * The `view` argument receives the clicked view from the listener lambda.
     */
    private fun onNegativeClick(unit: (String) -> Unit, view: View) {
        unit("negative")
    }

    private fun onPositiveClick(unit: (String) -> Unit, view: View) {
        unit("positive")
    }

    fun bindChoices(
        data: MessageDataState,
        onClickListener: (String) -> Unit
    ) {
        // An empty message means the row is a choice: it hides the top view, shows the header and
        // subtitle, and wires both buttons to the callback.
        if (data.message.isEmpty()) {
            binding.topView.visibility = View.GONE
            binding.selectedDeliveryHeader.visibility = View.VISIBLE
            binding.rowSubtitle.visibility = View.VISIBLE
            binding.leftButton.setOnClickListener { onNegativeClick(onClickListener, it) }
            binding.rightButton.setOnClickListener { onPositiveClick(onClickListener, it) }
            binding.rowTitle.text = data.timeStamp
        } else {
            binding.topView.visibility = View.VISIBLE
            binding.selectedDeliveryHeader.visibility = View.GONE
            binding.rowSubtitle.visibility = View.GONE
            binding.rowTitle.text = data.timeStamp
        }
    }
}
