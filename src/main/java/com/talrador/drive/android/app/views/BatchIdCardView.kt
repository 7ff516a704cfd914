/*
 * Shows a batch id in upper case and a count of orders in plural form inside a vertical card with
 * a rounded gray background and 4dp vertical and 8dp horizontal padding. Construction styles the
 * layout, inflates the child binding and fills in the text right away. If batchId or orderNumbers
 * change later, setBatchId must be called again to refresh the text.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewBatchIdCardBinding
import com.talrador.drive.android.app.utils.ViewUtils
import java.util.Locale

class BatchIdCardView(context: Context, attrs: AttributeSet? = null, var batchId: String, var orderNumbers: Int) : LinearLayoutCompat(context, attrs) {
    lateinit var binding: ViewBatchIdCardBinding

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_gray_lighter_rounded)
        val paddingVertical = ViewUtils.dpToPx(context, 4f)
        val paddingHorizontal = ViewUtils.dpToPx(context, 8f)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        inflateBinding()
    }

    fun setBatchId() {
        binding.batchIdTextview.text = batchId.uppercase(Locale.getDefault())
        // orderNumbers both chooses the plural form and fills its placeholder, so a value of 3
        // selects the quantity form for 3 and prints 3.
        binding.orderNumbersTextview.text = context.resources.getQuantityString(R.plurals.orders, orderNumbers, orderNumbers)
    }

    private fun inflateBinding() {
        binding = ViewBatchIdCardBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setBatchId()
    }
}
