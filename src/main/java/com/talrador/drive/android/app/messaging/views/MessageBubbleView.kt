/*
 * Renders a message as a labelled bubble whose background and text colour depend on flags in the
 * message state. setupViews is the only entry point and relies on the binding that construction
 * inflated.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.R
import app.binding.FrameLabelBinding
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageErrorState

class MessageBubbleView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        inflateBinding()
    }

    lateinit var binding: FrameLabelBinding

    private fun inflateBinding() {
        binding = FrameLabelBinding.inflate(LayoutInflater.from(context),this,false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState) {
        binding.title.text = data.message
        if(data.continuousMessageChange) {
            binding.title.background = context.resources.getDrawable(R.drawable.background_label_cloud_connection)
        }
        // This check runs after the continuous-message styling, so when both apply, the connection
        // error's background replaces the cloud one.
        if(data.error == MessageErrorState.CONNECTION){
            binding.title.setTextColor(context.resources.getColor(R.color.label_connection))
            binding.title.background = context.resources.getDrawable(R.drawable.background_label_error_connection)
        }

    }
}
