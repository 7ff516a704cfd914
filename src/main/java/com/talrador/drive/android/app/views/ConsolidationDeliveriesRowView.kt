/*
 * Displays one numbered delivery row with its number, title, size, support id and an optional
 * description. The init block only inflates and attaches the layout. Nothing is shown until
 * setItem is called with the row data.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.databinding.ViewConsolidationDeliveriesRowBinding

class ConsolidationDeliveriesRowView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewConsolidationDeliveriesRowBinding

    init {
        init()
    }

    fun init() {
        binding = ViewConsolidationDeliveriesRowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setItem(rowNumber: Int, rowTitle: String, rowSize: String, rowSupportId: String, rowDeliveryDescription: String?) {
        binding.deliveryNumber.text = rowNumber.toString()
        binding.deliveryTitle.text = rowTitle
        binding.deliverySize.text = rowSize
        binding.deliverySupportId.text = rowSupportId
        // A null description hides its text view with GONE, so it takes no space. A non-null
        // description only sets the text and leaves the visibility as it is.
        if(rowDeliveryDescription == null) binding.deliveryDescription.visibility = View.GONE
        else binding.deliveryDescription.text = rowDeliveryDescription
    }
}
