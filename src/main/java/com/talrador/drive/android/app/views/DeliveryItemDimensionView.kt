/*
 * Builds a titled card that lists delivery items, one DeliveryItemDimensionRowView per call to
 * newDeliveryItemRow, stacked in the binding's rowContainer in call order. Title, subtitle and
 * description views are made visible only when their setters are called.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewDeliveryItemDimensionBinding

class DeliveryItemDimensionView(context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

//region Attributes
    lateinit var binding: ViewDeliveryItemDimensionBinding
//endregion

//region Builder
    init {
        background = AppCompatResources.getDrawable(context, R.drawable.background_list_item)
        init()
    }

    private fun init() {
        binding = ViewDeliveryItemDimensionBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
//endregion

//region Public Functions
    fun newDeliveryItemRow(quantity: String, weight: String, dimensions: String, index: Int, description: String) {
        // Each call appends a new row and existing rows are never cleared, so calling it twice for
        // one item shows it twice; index only drives the alternating tint.
        val row = DeliveryItemDimensionRowView(context)
        row.setQuantity(quantity)
        row.setWeight(weight)
        row.setDimensions(dimensions)
        row.setColor(index)
        row.setDescription(description)
        binding.rowContainer.addView(row)
    }

    fun setDescription(description: String?) {
        // A null description leaves the view as the layout set it, while an empty string still
        // makes it visible.
        description?.let {
            binding.descriptionTextview.apply {
                text = description
                visibility = View.VISIBLE
            }
        }
    }

    fun setSubtitle(subtitle: String) {
        binding.subtitleTextivew.apply {
            visibility = View.VISIBLE
            text = subtitle
        }
    }

    fun setTitle(title: String) {
        binding.titleTextivew.apply {
            visibility = View.VISIBLE
            text = title
        }
    }
//endregion

}
