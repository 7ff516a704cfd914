/*
 * Shows the batch id in upper case, placed inside the batch_id string resource, as a header row.
 * The init block inflates and attaches the binding, then fills in the text. setBatchId reads the
 * lateinit binding, so it can only be used after construction, and it must be called again after
 * batchId changes.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewBatchIdHeaderBinding
import java.util.Locale

class BatchIdHeaderView(context: Context, attrs: AttributeSet? = null, var batchId: String) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewBatchIdHeaderBinding

    init {
        init()
    }

    fun setBatchId() {
        binding.batchIdTextview.text = context.getString(R.string.batch_id, batchId.uppercase(Locale.getDefault()))
    }

    private fun init() {
        binding = ViewBatchIdHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setBatchId()
    }
}
