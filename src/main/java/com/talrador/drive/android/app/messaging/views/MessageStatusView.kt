/*
 * Switches a message row between a tappable status icon for connection errors and a plain text
 * line for every other error state, including no error. The icon's callback receives the same
 * message state, so the caller knows which message was tapped.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextRowBinding
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageErrorState

class MessageStatusView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        inflateBinding()
    }

    lateinit var binding: ImageTextRowBinding

    private fun inflateBinding() {
        binding = ImageTextRowBinding.inflate(LayoutInflater.from(context),  this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState, onClickListener: (MessageDataState) -> Unit) {
        when(data.error){
            MessageErrorState.CONNECTION -> {
                binding.container.visibility = VISIBLE
                binding.text.visibility = GONE
                // The listener captures this call's data, so a tap reports the message the row was
                // bound with here.
                binding.icon.setOnClickListener{
                    onClickListener(data)
                }
            }
            // Null is grouped with these error states, so a message with no error also shows only
            // its text.
            MessageErrorState.SERVER,
            MessageErrorState.PARSING,
            MessageErrorState.EMPTY,
            null -> {
                binding.container.visibility = GONE
                binding.text.visibility = VISIBLE
            }
        }
    }



}
