/*
 * Shows a chat system message as a label. When that message reports that someone left the chat, it
 * also reveals a second text that calls the caller's still-need-help handler when tapped.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.TwoTextItemBinding
import com.talrador.drive.android.app.messaging.data.MessageDataState

class HelpPromptView(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {

    init {
        inflateBinding()
    }

    lateinit var binding: TwoTextItemBinding

    private fun inflateBinding() {
        binding = TwoTextItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState, stillNeedHelpListener: () -> Unit) {
        // This is a plain substring match. Any other message leaves valueText at whatever
        // visibility the layout or an earlier call gave it.
        if(data.message.contains("left the chat")){
            binding.valueText.visibility = VISIBLE
            binding.valueText.setOnClickListener {
                stillNeedHelpListener()
            }
        }
        binding.labelText.text = data.message
    }
}
