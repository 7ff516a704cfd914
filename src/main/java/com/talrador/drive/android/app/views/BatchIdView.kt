/*
 * Shows the batch id in upper case as plain text, without any surrounding string resource.
 * Construction inflates the layout, adds it as a child and sets the text. If batchId changes
 * later, setBatchId must be called again for the new value to show.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.databinding.ViewBatchIdBinding
import java.util.Locale

class BatchIdView(context: Context, attrs: AttributeSet? = null, var batchId: String) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewBatchIdBinding

    init {
        init()
    }

    fun setBatchId() {
        binding.batchIdTextview.text = batchId.uppercase(Locale.getDefault())
    }

    private fun init() {
        binding = ViewBatchIdBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setBatchId()
    }
}
