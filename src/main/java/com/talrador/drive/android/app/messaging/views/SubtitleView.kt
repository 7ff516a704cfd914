/*
 * Shows a message's timestamp in the value slot of a two-label layout, and the label slot keeps
 * whatever text the layout defines.
 */
package com.talrador.drive.android.app.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LabelPairBinding
import com.talrador.drive.android.app.messaging.data.MessageDataState

class SubtitleView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        inflateBinding()
    }

    lateinit var binding: LabelPairBinding

    private fun inflateBinding() {
        binding = LabelPairBinding.inflate(LayoutInflater.from(context),  this, false)
        addView(binding.root)
    }

    fun setupViews(data: MessageDataState) {
        // Only timeStamp is read, so the message text itself is not shown here.
        binding.valueText.text = data.timeStamp
    }

}
