/*
 * A LinearLayoutCompat that, during construction, inflates a text-pair layout as its single child
 * and fills it once. The label is the batch id in upper case and the value is a pluralized order
 * count. Changing batchId or orderNumbers later does not update the texts, since updateTexts runs
 * only from init.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.TextPairBinding2
import com.talrador.drive.android.app.R
import java.util.Locale

class BatchInfoView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var batchId: String,
    var orderNumbers: Int
) : LinearLayoutCompat(context, attrs){

    lateinit var binding: TextPairBinding2

    init {
        initView()
    }

    private fun initView() {
        binding = TextPairBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        updateTexts()
    }

    private fun updateTexts() {
        binding.apply {
            labelText.text = batchId.uppercase(Locale.getDefault())
            // orderNumbers is passed twice: first to pick the plural form, then as the format
            // argument. For example, 1 selects the "one" form and 3 selects the "other" form with
            // 3 filled in.
            valueText.text = context.resources.getQuantityString(
                R.plurals.active_info_container_batch_number, orderNumbers, orderNumbers
            )
        }
    }
}
